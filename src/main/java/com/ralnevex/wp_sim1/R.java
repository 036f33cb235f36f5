package com.ralnevex.wp_sim1;

public final class R {

	public static final class raw {
		
		public static final int admob = 2131099648;

		public static final int p000_cat0_n0000 = 0x7f060009;
		public static final int p000_cat0_n0001 = 0x7f06000a;
		public static final int p000_cat0_n0002 = 0x7f06000b;

		public static final int p000_cat1_n0000 = 0x7f06000c;
		public static final int p000_cat1_n0001 = 0x7f06000d;
		public static final int p000_cat1_n0002 = 0x7f06000e;

		public static final int p000_cat2_n0000 = 0x7f06000f;
		public static final int p000_cat2_n0001 = 0x7f060010;

		public static final int p000_cat3_n0000 = 0x7f060011;
		public static final int p000_cat3_n0001 = 0x7f060012;

		public static final int p000_cat4_n0000 = 0x7f060013;
		public static final int p000_cat4_n0001 = 0x7f060014;
		public static final int p000_cat4_n0002 = 0x7f060015;
		public static final int p000_cat4_n0003 = 0x7f060016;
		
		public static final int p000_wpn0000 = 0x7f060017;
		public static final int p000_wpn0001 = 0x7f060018;
		public static final int p000_wpn0002 = 0x7f060019;
		public static final int p000_wpn0003 = 0x7f06001a;
		public static final int p000_wpn0004 = 0x7f06001b;
		public static final int p000_wpn0005 = 0x7f06001c;
		public static final int p000_wpn0006 = 0x7f06001d;
		public static final int p000_wpn0007 = 0x7f06001e;
		public static final int p000_wpn0008 = 0x7f06001f;
		public static final int p000_wpn0009 = 0x7f060020;
		public static final int p000_wpn0010 = 0x7f060021;
		public static final int p000_wpn0011 = 0x7f060022;
		public static final int p000_wpn0012 = 0x7f060023;
		public static final int p000_wpn0013 = 0x7f060024;
		public static final int p000_wpn0014 = 0x7f060025;
		public static final int p000_wpn0015 = 0x7f060026;
		public static final int p000_wpn0016 = 0x7f060027;
		public static final int p000_wpn0017 = 0x7f060028;
		public static final int p000_wpn0018 = 0x7f060029;
		public static final int p000_wpn0019 = 0x7f06002a;
		public static final int p000_wpn0020 = 0x7f06002b;
		public static final int p000_wpn0021 = 0x7f06002c;
		public static final int p000_wpn0022 = 0x7f06002d;
		public static final int p000_wpn0023 = 0x7f06002e;
		public static final int p000_wpn0024 = 0x7f06002f;
		public static final int p000_wpn0025 = 0x7f060030;
		public static final int p000_wpn0026 = 0x7f060031;
		public static final int p000_wpn0027 = 0x7f060032;
		public static final int p000_wpn0028 = 0x7f060033;
		public static final int p000_wpn0029 = 0x7f060034;
		public static final int p000_wpn0030 = 0x7f060035;
		public static final int p000_wpn0031 = 0x7f060036;
		public static final int p000_wpn0032 = 0x7f060037;
		public static final int p000_wpn0033 = 0x7f060038;
		public static final int p000_wpn0034 = 0x7f060039;
		public static final int p000_wpn0035 = 0x7f06003a;
		public static final int p000_wpn0036 = 0x7f06003b;
		public static final int p000_wpn0037 = 0x7f06003c;
		public static final int p000_wpn0038 = 0x7f06003d;
		public static final int p000_wpn0039 = 0x7f06003e;
		public static final int p000_wpn0040 = 0x7f06003f;
		public static final int p000_wpn0041 = 0x7f060040;
		public static final int p000_wpn0042 = 0x7f060041;
		public static final int p000_wpn0043 = 0x7f060042;
		public static final int p000_wpn0044 = 0x7f060043;
		public static final int p000_wpn0045 = 0x7f060044;
		public static final int p000_wpn0046 = 0x7f060045;
		public static final int p000_wpn0047 = 0x7f060046;
		public static final int p000_wpn0048 = 0x7f060047;
		public static final int p000_wpn0049 = 0x7f060048;
		public static final int p000_wpn0050 = 0x7f060049;
		public static final int p000_wpn0051 = 0x7f06004a;
		public static final int p000_wpn0052 = 0x7f06004b;
		public static final int p000_wpn0053 = 0x7f06004c;
		public static final int p000_wpn0054 = 0x7f06004d;
		public static final int p000_wpn0055 = 0x7f06004e;
		public static final int p000_wpn0056 = 0x7f06004f;
		public static final int p000_wpn0057 = 0x7f060050;
		public static final int p000_wpn0058 = 0x7f060051;
		public static final int p000_wpn0059 = 0x7f060052;
		public static final int p000_wpn0060 = 0x7f060053;
		public static final int p000_wpn0061 = 0x7f060054;
		public static final int p000_wpn0062 = 0x7f060055;
		public static final int p000_wpn0063 = 0x7f060056;
		public static final int p000_wpn0064 = 0x7f060057;
		public static final int p000_wpn0065 = 0x7f060058;
		public static final int p000_wpn0066 = 0x7f060059;
		public static final int p000_wpn0067 = 0x7f06005a;
		public static final int p000_wpn0068 = 0x7f06005b;
		public static final int p000_wpn0069 = 0x7f06005c;
		public static final int p000_wpn0070 = 0x7f06005d;
		public static final int p000_wpn0071 = 0x7f06005e;
		public static final int p000_wpn0072 = 0x7f06005f;
		public static final int p000_wpn0073 = 0x7f060060;
		public static final int p000_wpn0074 = 0x7f060061;
		public static final int p000_wpn0075 = 0x7f060062;
		public static final int p000_wpn0076 = 0x7f060063;
		public static final int p000_wpn0077 = 0x7f060064;
		public static final int p000_wpn0078 = 0x7f060065;
		public static final int p000_wpn0079 = 0x7f060066;
		public static final int p000_wpn0080 = 0x7f060067;
		public static final int p000_wpn0081 = 0x7f060068;
		public static final int p000_wpn0082 = 0x7f060069;
		public static final int p000_wpn0083 = 0x7f06006a;
		public static final int p000_wpn0084 = 0x7f06006b;
		public static final int p000_wpn0085 = 0x7f06006c;
		public static final int p000_wpn0086 = 0x7f06006d;
		public static final int p000_wpn0087 = 0x7f06006e;
		public static final int p000_wpn0088 = 0x7f06006f;
		public static final int p000_wpn0089 = 0x7f060070;
		public static final int p000_wpn0090 = 0x7f060071;
		public static final int p000_wpn0091 = 0x7f060072;
		public static final int p000_wpn0092 = 0x7f060073;
		public static final int p000_wpn0093 = 0x7f060074;
		public static final int p000_wpn0094 = 0x7f060075;
		public static final int p000_wpn0095 = 0x7f060076;
		public static final int p000_wpn0096 = 0x7f060077;
		public static final int p000_wpn0097 = 0x7f060078;
		public static final int p000_wpn0098 = 0x7f060079;
		public static final int p000_wpn0099 = 0x7f06007a;
		public static final int p000_wpn0100 = 0x7f06007b;
		public static final int p000_wpn0101 = 0x7f06007c;
		public static final int p000_wpn0102 = 0x7f06007d;
		public static final int p000_wpn0103 = 0x7f06007e;
		public static final int p000_wpn0104 = 0x7f06007f;
		public static final int p000_wpn0105 = 0x7f060080;
		public static final int p000_wpn0106 = 0x7f060081;
		public static final int p000_wpn0107 = 0x7f060082;
		public static final int p000_wpn0108 = 0x7f060083;
		public static final int p000_wpn0109 = 0x7f060084;
		public static final int p000_wpn0110 = 0x7f060085;
		public static final int p000_wpn0111 = 0x7f060086;
		public static final int p000_wpn0112 = 0x7f060087;
		public static final int p000_wpn0113 = 0x7f060088;
		public static final int p000_wpn0114 = 0x7f060089;
		public static final int p000_wpn0115 = 0x7f06008a;
		public static final int p000_wpn0116 = 0x7f06008b;
		public static final int p000_wpn0117 = 0x7f06008c;
		public static final int p000_wpn0118 = 0x7f06008d;
		public static final int p000_wpn0119 = 0x7f06008e;
		public static final int p000_wpn0120 = 0x7f06008f;
		public static final int p000_wpn0121 = 0x7f060090;
		public static final int p000_wpn0122 = 0x7f060091;
		public static final int p000_wpn0123 = 0x7f060092;
		public static final int p000_wpn0124 = 0x7f060093;
		public static final int p000_wpn0125 = 0x7f060094;
		public static final int p000_wpn0126 = 0x7f060095;
		public static final int p000_wpn0127 = 0x7f060096;
		public static final int p000_wpn0128 = 0x7f060097;
		public static final int p000_wpn0129 = 0x7f060098;
		public static final int p000_wpn0130 = 0x7f060099;
		public static final int p000_wpn0131 = 0x7f06009a;
		public static final int p000_wpn0132 = 0x7f06009b;
		public static final int p000_wpn0133 = 0x7f06009c;
		public static final int p000_wpn0134 = 0x7f06009d;
		public static final int p000_wpn0135 = 0x7f06009e;
		public static final int p000_wpn0136 = 0x7f06009f;
		public static final int p000_wpn0137 = 0x7f0600a0;
		public static final int p000_wpn0138 = 0x7f0600a1;
		public static final int p000_wpn0139 = 0x7f0600a2;
		public static final int p000_wpn0140 = 0x7f0600a3;
		public static final int p000_wpn0141 = 0x7f0600a4;
		public static final int p000_wpn0142 = 0x7f0600a5;
		public static final int p000_wpn0143 = 0x7f0600a6;

		public static final int dinger = 0x7f060007;
		public static final int p001_cat0_n0000 = 0x7f0600a7;
		public static final int p001_cat0_n0001 = 0x7f0600a8;
		public static final int p001_cat0_n0002 = 0x7f0600a9;
		public static final int p001_cat1_n0000 = 0x7f0600aa;
		public static final int p001_cat1_n0001 = 0x7f0600ab;
		public static final int p001_cat2_n0000 = 0x7f0600ac;
		public static final int p001_cat2_n0001 = 0x7f0600ad;
		public static final int p001_cat2_n0002 = 0x7f0600ae;
		public static final int p001_cat3_n0000 = 0x7f0600af;
		public static final int p001_cat3_n0001 = 0x7f0600b0;
		public static final int p001_cat3_n0002 = 0x7f0600b1;
		public static final int p001_cat4_n0000 = 0x7f0600b2;
		public static final int p001_cat4_n0001 = 0x7f0600b3;
		public static final int p001_cat4_n0002 = 0x7f0600b4;
		public static final int p001_wpn0000 = 0x7f0600b5;
		public static final int p001_wpn0001 = 0x7f0600b6;
		public static final int p001_wpn0002 = 0x7f0600b7;
		public static final int p001_wpn0003 = 0x7f0600b8;
		public static final int p001_wpn0004 = 0x7f0600b9;
		public static final int p001_wpn0005 = 0x7f0600ba;
		public static final int p001_wpn0006 = 0x7f0600bb;
		public static final int p001_wpn0007 = 0x7f0600bc;
		public static final int p001_wpn0008 = 0x7f0600bd;
		public static final int p001_wpn0009 = 0x7f0600be;
		public static final int p001_wpn0010 = 0x7f0600bf;
		public static final int p001_wpn0011 = 0x7f0600c0;
		public static final int p001_wpn0012 = 0x7f0600c1;
		public static final int p001_wpn0013 = 0x7f0600c2;
		public static final int p001_wpn0014 = 0x7f0600c3;
		public static final int p001_wpn0015 = 0x7f0600c4;
		public static final int p001_wpn0016 = 0x7f0600c5;
		public static final int p001_wpn0017 = 0x7f0600c6;
		public static final int p001_wpn0018 = 0x7f0600c7;
		public static final int p001_wpn0019 = 0x7f0600c8;
		public static final int p001_wpn0020 = 0x7f0600c9;
		public static final int p001_wpn0021 = 0x7f0600ca;
		public static final int p001_wpn0022 = 0x7f0600cb;
		public static final int p001_wpn0023 = 0x7f0600cc;
		public static final int p001_wpn0024 = 0x7f0600cd;
		public static final int p001_wpn0025 = 0x7f0600ce;
		public static final int p001_wpn0026 = 0x7f0600cf;
		public static final int p001_wpn0027 = 0x7f0600d0;
		public static final int p001_wpn0028 = 0x7f0600d1;
		public static final int p001_wpn0029 = 0x7f0600d2;
		public static final int p001_wpn0030 = 0x7f0600d3;
		public static final int p001_wpn0031 = 0x7f0600d4;
		public static final int p001_wpn0032 = 0x7f0600d5;
		public static final int p001_wpn0033 = 0x7f0600d6;
		public static final int p001_wpn0034 = 0x7f0600d7;
		public static final int p001_wpn0035 = 0x7f0600d8;
		public static final int p001_wpn0036 = 0x7f0600d9;
		public static final int p001_wpn0037 = 0x7f0600da;
		public static final int p001_wpn0038 = 0x7f0600db;
		public static final int p001_wpn0039 = 0x7f0600dc;
		public static final int p001_wpn0040 = 0x7f0600dd;
		public static final int p001_wpn0041 = 0x7f0600de;
		public static final int p001_wpn0042 = 0x7f0600df;
		public static final int p001_wpn0043 = 0x7f0600e0;
		public static final int p001_wpn0044 = 0x7f0600e1;
		public static final int p001_wpn0045 = 0x7f0600e2;
		public static final int p001_wpn0046 = 0x7f0600e3;
		public static final int p001_wpn0047 = 0x7f0600e4;
		public static final int p001_wpn0048 = 0x7f0600e5;
		public static final int p001_wpn0049 = 0x7f0600e6;
		public static final int p001_wpn0050 = 0x7f0600e7;
		public static final int p001_wpn0051 = 0x7f0600e8;
		public static final int p001_wpn0052 = 0x7f0600e9;
		public static final int p001_wpn0053 = 0x7f0600ea;
		public static final int p001_wpn0054 = 0x7f0600eb;
		public static final int p001_wpn0055 = 0x7f0600ec;
		public static final int p001_wpn0056 = 0x7f0600ed;
		public static final int p001_wpn0057 = 0x7f0600ee;
		public static final int p001_wpn0058 = 0x7f0600ef;
		public static final int p001_wpn0059 = 0x7f0600f0;
		public static final int p001_wpn0060 = 0x7f0600f1;
		public static final int p001_wpn0061 = 0x7f0600f2;
		public static final int p001_wpn0062 = 0x7f0600f3;
		public static final int p001_wpn0063 = 0x7f0600f4;
		public static final int p001_wpn0064 = 0x7f0600f5;
		public static final int p001_wpn0065 = 0x7f0600f6;
		public static final int p001_wpn0066 = 0x7f0600f7;
		public static final int p001_wpn0067 = 0x7f0600f8;
		public static final int p001_wpn0068 = 0x7f0600f9;
		public static final int p001_wpn0069 = 0x7f0600fa;
		public static final int p001_wpn0070 = 0x7f0600fb;
		public static final int p001_wpn0071 = 0x7f0600fc;
		public static final int p001_wpn0072 = 0x7f0600fd;
		public static final int p001_wpn0073 = 0x7f0600fe;
		public static final int p001_wpn0074 = 0x7f0600ff;
		public static final int p001_wpn0075 = 0x7f060100;
		public static final int p001_wpn0076 = 0x7f060101;
		public static final int p001_wpn0077 = 0x7f060102;
		public static final int p001_wpn0078 = 0x7f060103;
		public static final int p001_wpn0079 = 0x7f060104;
		public static final int p001_wpn0080 = 0x7f060105;
		public static final int p001_wpn0081 = 0x7f060106;
		public static final int p001_wpn0082 = 0x7f060107;
		public static final int p001_wpn0083 = 0x7f060108;
		public static final int p001_wpn0084 = 0x7f060109;
		public static final int p001_wpn0085 = 0x7f06010a;
		public static final int p001_wpn0086 = 0x7f06010b;
		public static final int p001_wpn0087 = 0x7f06010c;
		public static final int p001_wpn0088 = 0x7f06010d;
		public static final int p001_wpn0089 = 0x7f06010e;
		public static final int p001_wpn0090 = 0x7f06010f;
		public static final int p001_wpn0091 = 0x7f060110;
		public static final int p001_wpn0092 = 0x7f060111;
		public static final int p001_wpn0093 = 0x7f060112;
		public static final int p001_wpn0094 = 0x7f060113;
		public static final int p001_wpn0095 = 0x7f060114;
		public static final int p001_wpn0096 = 0x7f060115;
		public static final int p001_wpn0097 = 0x7f060116;
		public static final int p001_wpn0098 = 0x7f060117;
		public static final int p001_wpn0099 = 0x7f060118;
		public static final int p001_wpn0100 = 0x7f060119;
		public static final int p001_wpn0101 = 0x7f06011a;
		public static final int p001_wpn0102 = 0x7f06011b;
		public static final int p001_wpn0103 = 0x7f06011c;
		public static final int p001_wpn0104 = 0x7f06011d;
		public static final int p001_wpn0105 = 0x7f06011e;
		public static final int p001_wpn0106 = 0x7f06011f;
		public static final int p001_wpn0107 = 0x7f060120;
		public static final int p001_wpn0108 = 0x7f060121;
		public static final int p001_wpn0109 = 0x7f060122;
		public static final int p001_wpn0110 = 0x7f060123;
		public static final int p001_wpn0111 = 0x7f060124;
		public static final int p001_wpn0112 = 0x7f060125;
		public static final int p001_wpn0113 = 0x7f060126;
		public static final int p001_wpn0114 = 0x7f060127;
		public static final int p001_wpn0115 = 0x7f060128;
		public static final int p001_wpn0116 = 0x7f060129;
		public static final int p001_wpn0117 = 0x7f06012a;
		public static final int p001_wpn0118 = 0x7f06012b;
		public static final int p001_wpn0119 = 0x7f06012c;
		public static final int p001_wpn0120 = 0x7f06012d;
		public static final int p001_wpn0121 = 0x7f06012e;
		public static final int p001_wpn0122 = 0x7f06012f;
		public static final int p001_wpn0123 = 0x7f060130;
		public static final int p001_wpn0124 = 0x7f060131;
		public static final int p001_wpn0125 = 0x7f060132;
		public static final int p001_wpn0126 = 0x7f060133;
		public static final int p001_wpn0127 = 0x7f060134;
		public static final int p001_wpn0128 = 0x7f060135;
		public static final int p001_wpn0129 = 0x7f060136;
		public static final int p001_wpn0130 = 0x7f060137;
		public static final int p001_wpn0131 = 0x7f060138;
		public static final int p001_wpn0132 = 0x7f060139;
		public static final int p001_wpn0133 = 0x7f06013a;
		public static final int p001_wpn0134 = 0x7f06013b;
		public static final int p001_wpn0135 = 0x7f06013c;
		public static final int p001_wpn0136 = 0x7f06013d;
		public static final int p001_wpn0137 = 0x7f06013e;
		public static final int p001_wpn0138 = 0x7f06013f;
		public static final int p001_wpn0139 = 0x7f060140;
		public static final int p001_wpn0140 = 0x7f060141;
		public static final int p001_wpn0141 = 0x7f060142;
		public static final int p001_wpn0142 = 0x7f060143;
		public static final int p001_wpn0143 = 0x7f060144;
		public static final int p001_wpn0144 = 0x7f060145;
		public static final int p001_wpn0145 = 0x7f060146;
		public static final int p001_wpn0146 = 0x7f060147;
		public static final int p001_wpn0147 = 0x7f060148;
		public static final int p001_wpn0148 = 0x7f060149;
		public static final int p001_wpn0149 = 0x7f06014a;
		public static final int p001_wpn0150 = 0x7f06014b;
		public static final int p001_wpn0151 = 0x7f06014c;
		public static final int p001_wpn0152 = 0x7f06014d;
		public static final int p001_wpn0153 = 0x7f06014e;
		public static final int p001_wpn0154 = 0x7f06014f;
		public static final int p001_wpn0155 = 0x7f060150;
		public static final int p001_wpn0156 = 0x7f060151;
		public static final int p001_wpn0157 = 0x7f060152;
		public static final int p001_wpn0158 = 0x7f060153;
		public static final int p001_wpn0159 = 0x7f060154;
		public static final int p001_wpn0160 = 0x7f060155;
		public static final int p001_wpn0161 = 0x7f060156;
		
		public static final int cat_edge = 0x7f060001;
		
		public static final int cat_tick_00 = 0x7f060002;
		public static final int cat_tick_01 = 0x7f060003;
		public static final int cat_tick_02 = 0x7f060004;
		public static final int cat_tick_03 = 0x7f060005;
		public static final int cat_tick_04 = 0x7f060006;
		public static final int iv_start = 0x7f060008;
		
	}
	
	public static final class id {
		public static final int adjust_height = 0x7f0c0000;
		public static final int adjust_width = 0x7f0c0001;
		public static final int none = 0x7f0c0002;
		public static final int users_list_view = 0x7f0c0003;
		public static final int ivStart = 0x7f0c0004;
		public static final int av1 = 0x7f0c0005;
		public static final int item_ivIcon = 0x7f0c0006;
		public static final int item_tvInfo = 0x7f0c0007;
		public static final int btRemove = 0x7f0c0008;
		
	}
	
	public static final class layout {
		public static final int activity_download = 0x7f040000;
		public static final int activity_main = 0x7f040001;
		public static final int item_layout = 0x7f040002;
	}

	public static final class string {
		public static final int action_settings = 0x7f07001f;
		public static final int app_name = 0x7f070020;
		public static final int hello_world = 0x7f070026;
		
		public static final int title_activity_download = 0x7f070029;
		public static final int store_picture_title = 0x7f070028;
		public static final int store_picture_message = 0x7f070027;
		public static final int create_calendar_title = 0x7f070024;
		public static final int create_calendar_message = 0x7f070023;
		public static final int accept = 0x7f07001e;
		public static final int decline = 0x7f070025;

		public static final int common_android_wear_notification_needs_update_text = 0x7f070000;
		public static final int common_android_wear_update_text = 0x7f070001;
		public static final int common_android_wear_update_title = 0x7f070002;
		public static final int common_google_play_services_api_unavailable_text = 0x7f070003;

		public static final int common_google_play_services_enable_button = 0x7f070004;
		public static final int common_google_play_services_enable_text = 0x7f070005;
		public static final int common_google_play_services_enable_title = 0x7f070006;
		public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070007;
		public static final int common_google_play_services_install_button = 0x7f070008;

		public static final int common_google_play_services_install_text_phone = 0x7f070009;
		public static final int common_google_play_services_install_text_tablet = 0x7f07000a;
		public static final int common_google_play_services_install_title = 0x7f07000b;

		public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
		public static final int common_google_play_services_invalid_account_title = 0x7f07000d;
		public static final int common_google_play_services_needs_enabling_title = 0x7f07000e;

		public static final int common_google_play_services_network_error_text = 0x7f07000f;
		public static final int common_google_play_services_network_error_title = 0x7f070010;
		public static final int common_google_play_services_notification_needs_update_title = 0x7f070011;

		public static final int common_google_play_services_notification_ticker = 0x7f070012;
		public static final int common_google_play_services_sign_in_failed_text = 0x7f070013;
		public static final int common_google_play_services_sign_in_failed_title = 0x7f070014;
		public static final int common_google_play_services_unknown_issue = 0x7f070015;
		public static final int common_google_play_services_unsupported_text = 0x7f070016;

		public static final int common_google_play_services_unsupported_title = 0x7f070017;
		public static final int common_google_play_services_update_button = 0x7f070018;
		public static final int common_google_play_services_update_text = 0x7f070019;
		public static final int common_google_play_services_update_title = 0x7f07001a;
		public static final int common_google_play_services_updating_text = 0x7f07001b;
		public static final int common_google_play_services_updating_title = 0x7f07001c;
		public static final int common_open_on_phone = 0x7f07001d;
		public static final int auth_google_play_services_client_google_display_name = 0x7f070022;
		public static final int auth_google_play_services_client_facebook_display_name = 0x7f070021;
	}

	public static final class style {
		public static final int Theme_IAPTheme = 0x7f0b0001;

		public static final int AppTheme = 0x7f0b0000;
		
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090000;

		public static final int activity_vertical_margin = 0x7f090001;
		
	}
	public static final class xml {
		public static final int wp = 0x7f050000;
	}
	public static final class mipmap {
		public static final int ic_launcher = 0x7f030000;
	}
	public static final class drawable {
		public static final int picon_007 = 0x7f020009;
		public static final int picon_006 = 0x7f020008;
		public static final int picon_005 = 0x7f020007;
		public static final int picon_004 = 0x7f020006;
		public static final int picon_003 = 0x7f020005;
		public static final int picon_002 = 0x7f020004;
		public static final int picon_001 = 0x7f020003;
		public static final int picon_000 = 0x7f020002;
		
		public static final int common_ic_googleplayservices = 0x7f020001;
		public static final int common_full_open_on_phone = 0x7f020000;



	}
	
	public static final class color {
		public static final int common_signin_btn_dark_text_default = 0x7f080001;
		public static final int common_signin_btn_dark_text_disabled = 0x7f080002;
		public static final int common_signin_btn_default_background = 0x7f080005;
		public static final int common_signin_btn_dark_text_pressed = 0x7f080004;
		public static final int common_signin_btn_dark_text_focused = 0x7f080003;

		public static final int common_signin_btn_light_text_default = 0x7f080006;
		public static final int common_signin_btn_light_text_disabled = 0x7f080007;
		public static final int common_signin_btn_text_dark = 0x7f08000a;
		public static final int common_signin_btn_light_text_focused = 0x7f080008;
		public static final int common_signin_btn_light_text_pressed = 0x7f080009;

		public static final int common_signin_btn_text_light = 0x7f08000b;

		public static final int common_action_bar_splitter = 0x7f080000;
	}
	
	public static final class integer {
		public static final int google_play_services_version = 0x7f0a0000;
	}
	
	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int imageAspectRatioAdjust = 0x7f010003;
		public static final int imageAspectRatio = 0x7f010004;
		public static final int circleCrop = 0x7f010005;
	}
	
	public static final class styleable{
		
		public static final int LoadingImageView_circleCrop = 0x00000002;

		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		
		public static final int LoadingImageView_imageAspectRatio = 1;
		
		public static final int[] LoadingImageView = {
            R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop
        };

		public static final int AdsAttrs_adSize = 0;
		
		public static final int AdsAttrs_adSizes = 1;
		
		public static final int AdsAttrs_adUnitId = 2;
		
		public static final int[] AdsAttrs = {

            R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
        };
  
	   
	}

}
