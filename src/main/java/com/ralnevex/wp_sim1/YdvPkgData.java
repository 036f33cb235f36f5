package com.ralnevex.wp_sim1;

/** 
 *  Static YDV Package Data.
 */

public class YdvPkgData
{
	String [] strPath = null;			// internal YDV package installation directory
	String [] strTitle = null;			// display name for package
	
	/**
	 * Values stored in the STATE field; they have gaps, so don't rely on ranges.
	 */
	int ST_NOT_INSTALLED = 0, ST_DOWNLOADING = 2, ST_INSTALLING = 3, ST_READY = 9;

	/**
	 * theWps opens this preferences file; the app must write to the same name.
	 */
	String strPrefsFilename = "WP_SIM1";
	
	// *******************************************
	// * VERY IMPORTANT, SET TO THE FOLDERS USED *
	// * IN THE FILE REPOSITORY !!!!!!           *
	// *******************************************
	
	String strURL = "https://downloads.example/wpsim01";
		
	/**
	 * Sizes every per-package array. Adding a block below without raising it overruns the arrays.
	 */
	int pkgCount = 8;
	
	/**
	 * Field initializers run in textual order, so pkgCount must stay declared above these arrays.
	 */
	int [] latestVersion = new int [pkgCount];			// YDV pkg versions in repository
	int [] megSize = new int [pkgCount];				// approx. meg size of downloaded package file (zipped)


	//////////////////////////////
	// Create Data Structures!! //
	//////////////////////////////
	
	
	public YdvPkgData()
	{
		int idx=0;
		
		strPath = new String [pkgCount];     // relative package path
		strTitle = new String [pkgCount];	 // title for each YDV pkg
		
		
		// Entries 0 and 1 have no path; theWps draws packages below 2 from bundled resources.
		strTitle[idx]    = "Micro\nDragon Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "";
		megSize[idx]     = 7;
		idx++;

		strTitle[idx]    = "Spaceship\nCorridor Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "";
		megSize[idx]     = 15;
		idx++;
		
		strTitle[idx]    = "Hardwood Table/\nRoom Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "wp_sim_p002";
		megSize[idx]     = 15;
		idx++;
		
		strTitle[idx]    = "Moon\nResort Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "wp_sim_p003";
		megSize[idx]     = 9;
		idx++;
		
		strTitle[idx]    = "Tian Tan\nBuddha Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "wp_sim_p004";
		megSize[idx]     = 7;
		idx++;
		
		strTitle[idx]    = "Battlestation\nSet";
		latestVersion[idx] = 1;
		strPath[idx]     = "wp_sim_p005";
		megSize[idx]     = 7;
		idx++;

		strTitle[idx]    = "Tunnel Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "wp_sim_p006";
		megSize[idx]     = 13;
		idx++;
		
		strTitle[idx]    = "3D Texture\nGrid Set";
		latestVersion[idx] = 1;
		strPath[idx]     = "wp_sim_p007";
		megSize[idx]     = 10;
		idx++;
	}
}
