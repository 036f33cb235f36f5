package com.ralnevex.wp_sim1;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** 
 *  Handle Downloading/Installing/Updating YDV Package Data Files.
 */

public class YdvPackageService extends Service 
{
	/**
	 * Bound clients reach this service through getService, which returns the running instance
	 * itself.
	 */
	private final IBinder theBinder = new YdvPackageBinder(); 
	public YdvPkgData ydvPkg_data = new YdvPkgData();
	DownloadManager DLM = null;
	DatabaseManager DBM = null;
	BroadcastReceiver receiver = null;

	
	public class YdvPackageBinder extends Binder
	{
		YdvPackageService getService() { return YdvPackageService.this; }
	}
	
	public void onCreate()
	{
		ydvPkg_data = new YdvPkgData();
		DLM = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		DBM = DatabaseManager.getInstance(this);

		
		////////////////////////////////////////////////////////
		// Receive the downloaded package via DownloadManager //
		////////////////////////////////////////////////////////
		
		receiver = new BroadcastReceiver()
		{
            // Called for every completed download; install maps the id back to a package through
            // its stored DL_ID.
            public void onReceive(Context context, Intent intent) 
            {
                String action = intent.getAction();
                
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) 
                {
                    // Falls back to 0 when the extra is missing.
                    long id_from_DLM = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    
                    install(id_from_DLM);
                }
            }
        };
        
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	

	/*******************************************/
	// Start download of the requested package //
	/*******************************************/
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		super.onStartCommand(intent, flags, startId);
		
		// A START_STICKY restart delivers a null intent, so no download is started then.
		if (intent != null) 
		{ 	
	        // "DL" carries the package index; -1 means no download was requested.
	        int idxPkg = intent.getIntExtra("DL", -1);

	        if (idxPkg != -1)
	        {
	        	DBM.setField(idxPkg, "STATE", ydvPkg_data.ST_DOWNLOADING);  // update state
				startDownload(idxPkg);
	        }
		}
		
		return START_STICKY;    
	}
	
    @Override
    public IBinder onBind(Intent intent) 
    {
        return theBinder; 
    }	
	
	
	/**
	 * Extracts <external files>/<strPath>.zip into the internal files dir under each entry's own
	 * name, e.g. "wp_sim_p002" reads wp_sim_p002.zip. The zip is deleted afterwards even when
	 * extraction stopped on an IOException; the result is false then.
	 */
	public boolean unzip_file(int idxPkg) 
	{
		String strZipFile = getExternalFilesDir(null).toString() + '/' + ydvPkg_data.strPath[idxPkg] + ".zip";
		File pathAppInternal = getFilesDir();
		boolean extracted = false;
	
		try (InputStream		is		= new FileInputStream(strZipFile);
			 ZipInputStream 	zis 	= new ZipInputStream(new BufferedInputStream(is)))
		{
			ZipEntry 		ze;
			byte[] 			buffer 	= new byte[1024];
			int 			count;
	
			while ((ze = zis.getNextEntry()) != null) 
			{
				String strSingleFile = ze.getName();
				
				if (ze.isDirectory()) 
				{
					File fmd = new File(pathAppInternal.toString() + '/' + strSingleFile);
					
					// Entries whose canonical path lands outside the internal files dir are
					// skipped.
					if (!isInsideDir(pathAppInternal, fmd))
						continue;
					
					// Existing files in the directory are removed so files from an earlier install
					// are not kept. File.delete fails on non-empty subdirectories, so those stay.
					fmd.mkdirs();
					
					// Delete directory contents
					
					String ifiles[] = fmd.list();
					
					for (int i = 0; i < ifiles.length; i++)
						new File(fmd, ifiles[i]).delete();
					
					continue;
				}
	
				// use the same filename as the individual zipped entry
				String		strItem = pathAppInternal.toString() + '/' + strSingleFile;

				// Same containment rule for file entries; closeEntry skips over the entry's data.
				if (!isInsideDir(pathAppInternal, new File(strItem)))
				{
					zis.closeEntry();
					continue;
				}

				// A zip need not list a directory entry before the files in it, so the file's
				// parent directories are made here.
				new File(strItem).getParentFile().mkdirs();

				try (FileOutputStream fout = new FileOutputStream(strItem))
				{
					while ((count = zis.read(buffer)) != -1) 
					{
						fout.write(buffer, 0, count);
					}
				}
				zis.closeEntry();
			}
	
			extracted = true;
		} 
		
		catch(IOException e)  { }
		
		// delete source zip file
		
		File fileDelete_me = new File(strZipFile);
		
		try { fileDelete_me.delete(); }
		catch (Exception e) { }

		return extracted;
	}

	/**
	 * Canonical paths resolve "..", and the appended separator keeps a sibling such as
	 * ".../files2/x" from matching base ".../files".
	 */
	private static boolean isInsideDir(File dir, File target) throws IOException
	{
		String base = dir.getCanonicalPath();
		String path = target.getCanonicalPath();
		return path.equals(base) || path.startsWith(base + File.separator);
	}

	
	////////////////////////////////////////////////////////
	// Update YdvPkg State After Package Download/Install //
	////////////////////////////////////////////////////////
	
	public void install(final long id_from_DLM)
	{
		
		// Runs off the calling thread because the query and the extraction do file I/O, and
		// onReceive runs on the main thread.
		new Thread(new Runnable() 
		{ 
		    public void run() 
		    { 
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(id_from_DLM);
				Cursor c = DLM.query(query);
				
				// No row for this id means there is nothing to install.
				if (c.getCount() == 0)
					c.close();
				
				else
				{
					c.moveToFirst();

					int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
					int bytes_so_far = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					c.close();
						
		        		// A transfer that did not succeed, or brought under 150000 bytes, is treated
		        		// as failed, and the package returns to NOT_INSTALLED.
		        		if (status != DownloadManager.STATUS_SUCCESSFUL || bytes_so_far < 150000)   // abort. something went wrong
		        		{
							int idxPkg = DBM.getPkgID_from_DL_ID(id_from_DLM);

							DBM.setField(idxPkg, "STATE", ydvPkg_data.ST_NOT_INSTALLED);  // update state
		        		}
			        	else
			        	{
							int idxPkg = DBM.getPkgID_from_DL_ID(id_from_DLM);

							// -1 means no package holds this download id.
							if (idxPkg != -1)
							{
								// The order is INSTALLING, extract, READY, INST_VER; an extraction
								// that fails returns the package to NOT_INSTALLED instead.
								DBM.setField(idxPkg, "STATE", ydvPkg_data.ST_INSTALLING);  // update state

								if (unzip_file(idxPkg))
								{
									DBM.setField(idxPkg, "STATE", ydvPkg_data.ST_READY);         // update state
									DBM.setField(idxPkg, "INST_VER", ydvPkg_data.latestVersion[idxPkg]);  // update installed version
								}
								else
									DBM.setField(idxPkg, "STATE", ydvPkg_data.ST_NOT_INSTALLED);  // update state
							}
			        	}
				}
		    } 
		}).start();		
	}

	
	/**
	 * URL is strURL + '/' + strPath + ".zip", e.g. ".../wpsim01/wp_sim_p002.zip". It is saved
	 * under the same name in the external files dir, where unzip_file reads it.
	 */
	public void startDownload(int idx)
	{
		String strFilename = ydvPkg_data.strPath[idx] + ".zip";
		String strURL = ydvPkg_data.strURL + '/' + strFilename;
		DownloadManager.Request r = new DownloadManager.Request(Uri.parse(strURL));
		File pathAppExternal = getExternalFilesDir(null);
		String strDst = "file://" + pathAppExternal.toString() + '/' + strFilename;

		// Delete destination file, if it already exists

		File pathFilename = new File(pathAppExternal, strFilename);
		
		// Removes any earlier copy at the path unzip_file reads from.
		pathFilename.delete();

		r.setDestinationUri(Uri.parse(strDst));
		r.setTitle("WP Sim Pkg Download");
		
		long DL_id = DLM.enqueue(r);

		// Lets install map the completion broadcast back to this package index.
		DBM.setField(idx, "DL_ID", DL_id);
	}	
}
