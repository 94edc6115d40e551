/*
 * Keeps the calculator's shared state in static fields and works on it: loaders split text files
 * on newlines and commas into table arrays, lookups copy the chosen size, material, flange and
 * tool into g_inspector, and the calc methods turn one entered tightening value into stress, load,
 * torque, pump pressure and percent of yield. g_runcalc is the main path: it turns whichever entry
 * field is active into m_userboltstress, g_makevars then reads the screen fields and rebuilds the
 * tool list, and g_calc fills the BoltTensionCore result arrays, report text and warning flags.
 * g_selFrame and g_jumppage move between numbered pages, checking each with g_valid and rerunning
 * the calculation on the result pages. Methods pass values through the static fields here and in
 * BoltTensionCore rather than through arguments, so call order decides what each one sees.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

 class bb_vb {
	/**
	 * Tool rows read by g_GetInData; index 0 is never filled. Like the other table arrays apart
	 * from g_flangearray, it is written into here but not created, so it must be allocated before
	 * the loaders run.
	 */
	static c_datatype2[] g_tooltable;
	/**
	 * Rows of rtx.txt followed by rows of rt.txt, packed from index 0 with blank lines skipped;
	 * g_NUMBEROFTORQUETOOLS is the last used index, not a count.
	 */
	static c_datatype2[] g_torquedata;
	/**
	 * Rows of links.txt packed from index 0; g_NUM_OF_LINKS is the last used index. Each row pairs
	 * a size text with one link name per wrench code matched in g_lookuptool2.
	 */
	static c_linktype[] g_linkdata;
	static String g_conv;
	/**
	 * Filled by g_lookuptool2 in the same order as its items go into g_toollist, so g_showtooldata
	 * can read the entry at g_toollist.m_ListIndex; g_toolbank counts the filled entries.
	 */
	static ToolType[] g_tooldata;
	/**
	 * Rows of sizes.txt from index 0, each with an inch name and size and a metric name and size;
	 * BoltTensionCore.g_numsizes is the last index.
	 */
	static SzType[] g_sizes;
	/**
	 * The current job: inputs set by g_makevars and the lookups, results written by the calc
	 * methods. Every method here reads and writes this one object.
	 */
	static c_JointInspector g_inspector;
	/**
	 * Top of the yield chart scale, set by g_calcMaterialYield to 1.2 times the yield cut to two
	 * leading digits; g_llines is the number of divisions that splits it evenly.
	 */
	static int g_ymax;
	static int g_llines;
	/**
	 * Lube rows at the file line number minus one; g_lubecount is the index of the last non-blank
	 * line. g_populate fills both the LUBE and the COEFF lists from this array.
	 */
	static c_lubetype[] g_lube;
	static int g_lubecount;
	/**
	 * Material rows with up to four diameter bands in inches, each with its own yield;
	 * g_materialcount is the last filled index.
	 */
	static c_materialtype[] g_Material;
	static int g_materialcount;
	/**
	 * Spec descriptions indexed by the integer in field 0 of flangespec.txt, not by file position.
	 * g_flangearray is indexed [spec number][row], and rows start at 1.
	 */
	static c_FlangeList[] g_flangename;
	static c_flangedatatype[][] g_flangearray;
	static int g_toolbank;
	static int g_NUMBEROFTORQUETOOLS;
	/**
	 * Drawing scale for the bolt marker, picked from the bolt count in g_makevars.
	 */
	static float g_boltscale;
	static int g_NUM_OF_LINKS;
	/**
	 * Reads the leading number of a field. Empty text gives 0; otherwise the text is trimmed and
	 * cut at its first space or, when it has no space, at its first double quote. For example "1.5
	 * in" gives 1.5 and 0.75" gives 0.75. When both a space and a quote appear, only the space cut
	 * is made. A null argument throws on the first compareTo.
	 */
	static public float g_getfloat(String t_txt){
		float t_result;
		if(t_txt.compareTo("")==0){
			t_result=(float)0.0;
		}else{
			t_txt=String.valueOf(t_txt).trim();
			if(t_txt.indexOf(" ",0)>-1){
				t_txt=c_OVINE.m_Left(t_txt,t_txt.indexOf(" ",0));
			}else{
				if(t_txt.indexOf(String.valueOf('\"'),0)>-1){
					t_txt=c_OVINE.m_Left(t_txt,t_txt.indexOf(String.valueOf('\"'),0));
				}
			}
			t_result=LangUtil.parseFloat(t_txt.trim());
		}
		return t_result;
	}
	static public int g_getlube(){
		String[] t_line=bb_std_lang.split(bb_app.g_LoadString("lube.txt"),"\n");
		for(int t_num=1;t_num<=bb_std_lang.length(t_line)-1;t_num=t_num+1){
			String[] t_sp=bb_std_lang.split(t_line[t_num],",");
			if(t_sp[0].compareTo("")!=0){
				bb_vb.g_lube[t_num-1]=new c_lubetype().m_lubetype_new();
				bb_vb.g_lube[t_num-1].m_name=t_sp[0];
				bb_vb.g_lube[t_num-1].m_u=g_getfloat(t_sp[1]);
				bb_vb.g_lubecount=t_num-1;
			}
		}
		return 0;
	}
	/**
	 * Loads material.txt the same way as g_getlube, but the loop stops one piece earlier, so the
	 * last split piece, such as the empty text after a trailing newline, is never read. Each
	 * non-blank line needs nine fields: the name, then four pairs of band top diameter and yield.
	 */
	static public int g_getmaterial(){
		String[] t_line=bb_std_lang.split(bb_app.g_LoadString("material.txt"),"\n");
		for(int t_num=1;t_num<=bb_std_lang.length(t_line)-2;t_num=t_num+1){
			String[] t_sp=bb_std_lang.split(t_line[t_num],",");
			if(t_sp[0].compareTo("")!=0){
				bb_vb.g_Material[t_num-1]=new c_materialtype().m_materialtype_new();
				bb_vb.g_Material[t_num-1].m_name=t_sp[0];
				bb_vb.g_Material[t_num-1].m_dia1=g_getfloat(t_sp[1]);
				bb_vb.g_Material[t_num-1].m_yield1=g_getfloat(t_sp[2]);
				bb_vb.g_Material[t_num-1].m_dia2=g_getfloat(t_sp[3]);
				bb_vb.g_Material[t_num-1].m_yield2=g_getfloat(t_sp[4]);
				bb_vb.g_Material[t_num-1].m_dia3=g_getfloat(t_sp[5]);
				bb_vb.g_Material[t_num-1].m_yield3=g_getfloat(t_sp[6]);
				bb_vb.g_Material[t_num-1].m_dia4=g_getfloat(t_sp[7]);
				bb_vb.g_Material[t_num-1].m_yield4=g_getfloat(t_sp[8]);
				// m_materialtype takes the trimmed text of field 5, the same field parsed into
				// m_dia3.
				bb_vb.g_Material[t_num-1].m_materialtype=String.valueOf(t_sp[5]).trim();
				bb_vb.g_materialcount=t_num-1;
			}
		}
		return 0;
	}
	static public int g_getsizes(){
		String[] t_line=bb_std_lang.split(bb_app.g_LoadString("sizes.txt"),"\n");
		for(int t_num=1;t_num<=bb_std_lang.length(t_line)-2;t_num=t_num+1){
			bb_vb.g_sizes[t_num-1]=new SzType().init();
			String[] t_sp=bb_std_lang.split(t_line[t_num],",");
			bb_vb.g_sizes[t_num-1].m_act=g_getfloat(t_sp[0]);
			bb_vb.g_sizes[t_num-1].m_actFriendly=t_sp[1].trim();
			bb_vb.g_sizes[t_num-1].m_itpi=g_getfloat(t_sp[2]);
			bb_vb.g_sizes[t_num-1].m_actm=g_getfloat(t_sp[3]);
			bb_vb.g_sizes[t_num-1].m_friendly=t_sp[4].trim();
			bb_vb.g_sizes[t_num-1].m_mtpi=g_getfloat(t_sp[5]);
			BoltTensionCore.g_numsizes=t_num-1;
		}
		return 0;
	}
	/**
	 * Builds an x_size by y_size array whose entries all start null.
	 */
	static public c_flangedatatype[][] g_Makefarray(int t_x_size,int t_y_size){
		c_flangedatatype[][] t_map=new c_flangedatatype[t_x_size][];
		for(int t_x=0;t_x<t_x_size;t_x=t_x+1){
			t_map[t_x]=new c_flangedatatype[t_y_size];
		}
		return t_map;
	}
	/**
	 * Loads flangespec.txt and, for each spec line, the data file named in its field 2 into
	 * g_flangearray[spec][row]. Columns 0 to 5 and rows 1 to 250 are first filled with empty
	 * records, so lookups that stop at an empty m_name stop at the first unused row; column 6 is
	 * allocated but left null. Rows of a spec file are numbered from 1 in the order of the lines
	 * that qualify.
	 */
	static public int g_loadflange(){
		bb_vb.g_flangearray=g_Makefarray(7,251);
		for(int t_y=1;t_y<=250;t_y=t_y+1){
			for(int t_x=0;t_x<=5;t_x=t_x+1){
				bb_vb.g_flangearray[t_x][t_y]=new c_flangedatatype().m_flangedatatype_new();
			}
		}
		int t_lin=0;
		String[] t_line=bb_std_lang.split(bb_app.g_LoadString("flangespec.txt"),"\n");
		for(int t_num=1;t_num<=bb_std_lang.length(t_line)-1;t_num=t_num+1){
			String[] t_sp=bb_std_lang.split(t_line[t_num],",");
			if(t_sp[0].compareTo("")!=0){
				// Spec numbers count the non-blank lines of flangespec.txt from 1. m_FlangespecNum 0
				// is the tool-table mode and -1 means none chosen.
				t_lin=t_lin+1;
				// The id in field 0 indexes g_flangename, while the data rows go to column t_lin;
				// the two agree only when the ids run 1, 2, 3 in file order.
				int t_id=LangUtil.parseInt(String.valueOf(t_sp[0]).trim());
				bb_vb.g_flangename[t_id]=new c_FlangeList().m_FlangeList_new();
				bb_vb.g_flangename[t_id].m_name=t_sp[1].trim();
				// Only the exact text Y sets m_SameBoltStress; a lower-case y or a Y with spaces
				// around it gives false, since this field is not trimmed.
				if(t_sp[3].compareTo("Y")==0){
					bb_vb.g_flangename[t_id].m_SameBoltStress=true;
				}else{
					bb_vb.g_flangename[t_id].m_SameBoltStress=false;
				}
				bb_vb.g_flangename[t_id].m_gaskettypes=t_sp[4];
				bb_vb.g_flangename[t_id].m_materials=t_sp[5];
			}
			// Field 2 names the per-spec data file, and a blank line names none. Its first two
			// lines and its last split piece are skipped. Lines of five characters or fewer are
			// ignored.
			String t_str2=t_sp[0].compareTo("")!=0 ? bb_app.g_LoadString(t_sp[2]) : "";
			String[] t_line2=bb_std_lang.split(t_str2,"\n");
			int t_num2=1;
			// t_num2 advances only for stored lines, so rows stay packed from 1 even when short or
			// blank-named lines are passed over. A spec file may give at most 250 stored lines,
			// the rows the array holds.
			for(int t_num3=2;t_num3<=bb_std_lang.length(t_line2)-2;t_num3=t_num3+1){
				if(t_line2[t_num3].length()>5){
					String[] t_gg=bb_std_lang.split(t_line2[t_num3],",");
					if(t_gg[0].compareTo("")!=0){
						// Walks field positions 0 to 15. Positions 0 and 6 are taken as text and
						// must exist; a numeric position past the end of a short line stores 0.
						// Position 2 is truncated to an int bolt count, and positions 11, 12 and
						// 15 are not stored. Example: a line of ten fields leaves m_b7above, m_rtj
						// and m_rf at 0.
						for(int t_t=0;t_t<=15;t_t=t_t+1){
							float t_VL=-1.0f;
							if(t_t>=bb_std_lang.length(t_gg)){
								t_VL=0.0f;
							}
							if(t_t!=0 && t_t!=6 && t_t<15 && t_VL==-1.0f){
								t_VL=g_getfloat(t_gg[t_t]);
							}
							if(t_t==0){
								bb_vb.g_flangearray[t_lin][t_num2].m_name=String.valueOf(t_gg[t_t]).trim();
							}
							if(t_t==1){
								bb_vb.g_flangearray[t_lin][t_num2].m_boltsize=t_VL;
							}
							if(t_t==2){
								bb_vb.g_flangearray[t_lin][t_num2].m_numbolts=(int)t_VL;
							}
							if(t_t==3){
								bb_vb.g_flangearray[t_lin][t_num2].m_wn=t_VL;
							}
							if(t_t==4){
								bb_vb.g_flangearray[t_lin][t_num2].m_sw=t_VL;
							}
							if(t_t==5){
								bb_vb.g_flangearray[t_lin][t_num2].m_bl=t_VL;
							}
							if(t_t==6){
								bb_vb.g_flangearray[t_lin][t_num2].m_comments=t_gg[t_t];
							}
							if(t_t==7){
								bb_vb.g_flangearray[t_lin][t_num2].m_gasketgap=t_VL;
							}
							if(t_t==8){
								bb_vb.g_flangearray[t_lin][t_num2].m_b7=t_VL;
							}
							if(t_t==9){
								bb_vb.g_flangearray[t_lin][t_num2].m_b7l7=t_VL;
							}
							if(t_t==10){
								bb_vb.g_flangearray[t_lin][t_num2].m_b7above=t_VL;
							}
							if(t_t==13){
								bb_vb.g_flangearray[t_lin][t_num2].m_rtj=t_VL;
							}
							if(t_t==14){
								bb_vb.g_flangearray[t_lin][t_num2].m_rf=t_VL;
							}
							if(t_t==16){
								bb_vb.g_flangearray[t_lin][t_num2].m_tool1=t_gg[t_t];
							}
							if(t_t==17){
								bb_vb.g_flangearray[t_lin][t_num2].m_tool1note=t_gg[t_t];
							}
							if(t_t==18){
								bb_vb.g_flangearray[t_lin][t_num2].m_tool2=t_gg[t_t];
							}
							if(t_t==19){
								bb_vb.g_flangearray[t_lin][t_num2].m_tool2note=t_gg[t_t];
							}
						}
						t_num2=t_num2+1;
					}
				}
			}
		}
		return 0;
	}
	static public int g_GetInData(String t_name){
		String t_str=bb_app.g_LoadString("ctst.txt");
		String[] t_line=bb_std_lang.split(t_str,"\n");
		for(int t_num=1;t_num<=bb_std_lang.length(t_line)-1;t_num=t_num+1){
			String[] t_gg=bb_std_lang.split(t_line[t_num],",");
			if(t_gg[0].compareTo("")!=0){
				// Stored at the file line number, not packed. A blank line leaves a gap, and the
				// g_tooltable loops run from 1 to g_toolcount.
				bb_vb.g_tooltable[t_num]=new c_datatype2().m_datatype2_new();
				// Only as many fields as the line holds are stored, up to position 13; fields past
				// the end of a short line keep the values the new record starts with, and fields
				// after 13 are ignored.
				for(int t_t=0;t_t<=bb_std_lang.length(t_gg)-1;t_t=t_t+1){
					if(t_t==0){
						bb_vb.g_tooltable[t_num].m_dia=g_getfloat(t_gg[t_t]);
					}
					if(t_t==1){
						bb_vb.g_tooltable[t_num].m_tool=t_gg[t_t];
					}
					if(t_t==2){
						bb_vb.g_tooltable[t_num].m_pitch=g_getfloat(t_gg[t_t]);
					}
					if(t_t==3){
						bb_vb.g_tooltable[t_num].m_tooldia=g_getfloat(t_gg[t_t]);
					}
					if(t_t==4){
						bb_vb.g_tooltable[t_num].m_toolheight=g_getfloat(t_gg[t_t]);
					}
					if(t_t==5){
						bb_vb.g_tooltable[t_num].m_radialdia=g_getfloat(t_gg[t_t]);
					}
					if(t_t==6){
						bb_vb.g_tooltable[t_num].m_maxinit=g_getfloat(t_gg[t_t]);
					}
					if(t_t==7){
						bb_vb.g_tooltable[t_num].m_area=g_getfloat(t_gg[t_t]);
					}
					if(t_t==8){
						bb_vb.g_tooltable[t_num].m_stroke=g_getfloat(t_gg[t_t]);
					}
					if(t_t==9){
						bb_vb.g_tooltable[t_num].m_extrastud=g_getfloat(t_gg[t_t]);
					}
					if(t_t==10){
						bb_vb.g_tooltable[t_num].m_headroom=g_getfloat(t_gg[t_t]);
					}
					if(t_t==11){
						bb_vb.g_tooltable[t_num].m_flats=g_getfloat(t_gg[t_t]);
					}
					if(t_t==12){
						bb_vb.g_tooltable[t_num].m_radial=g_getfloat(t_gg[t_t]);
					}
					if(t_t==13){
						bb_vb.g_tooltable[t_num].m_dim=g_getfloat(t_gg[t_t]);
					}
				}
				BoltTensionCore.g_toolcount=t_num;
			}
		}
		// t_num2 carries on across both torque files, so rt.txt rows follow the rtx.txt rows
		// instead of restarting at 0.
		int t_num2=0;
		t_str=bb_app.g_LoadString("rtx.txt");
		t_line=bb_std_lang.split(t_str,"\n");
		String t_qu=String.valueOf('\"');
		for(int t_num22=1;t_num22<=bb_std_lang.length(t_line)-1;t_num22=t_num22+1){
			String[] t_gg2=bb_std_lang.split(t_line[t_num22],",");
			if(t_gg2[0].compareTo("")!=0){
				// Cleans the first nine fields, so each line needs at least nine: spaces are
				// removed, a doubled quote becomes one literal quote through the $ placeholder,
				// and single quotes are dropped. For example "1"" - 2""" becomes 1"-2". A $
				// already in the text also turns into a quote.
				for(int t_hh=0;t_hh<=8;t_hh=t_hh+1){
					t_gg2[t_hh]=bb_std_lang.replace(t_gg2[t_hh]," ","");
					t_gg2[t_hh]=bb_std_lang.replace(t_gg2[t_hh],t_qu+t_qu,"$");
					t_gg2[t_hh]=bb_std_lang.replace(t_gg2[t_hh],t_qu,"");
					t_gg2[t_hh]=bb_std_lang.replace(t_gg2[t_hh],"$",t_qu);
				}
				// Fields 6 and 7 are cleaned but not stored. m_torque_factor from field 4 and
				// m_torque_MIN from field 8 go straight to LangUtil.parseFloat, so they must be
				// plain numbers after cleaning.
				bb_vb.g_torquedata[t_num2]=new c_datatype2().m_datatype2_new();
				bb_vb.g_torquedata[t_num2].m_tool=t_gg2[0];
				bb_vb.g_torquedata[t_num2].m_torque_txt1=t_gg2[1];
				bb_vb.g_torquedata[t_num2].m_torque_imperial=t_gg2[2];
				bb_vb.g_torquedata[t_num2].m_torque_metric=t_gg2[3];
				bb_vb.g_torquedata[t_num2].m_torque_factor=LangUtil.parseFloat(t_gg2[4].trim());
				bb_vb.g_torquedata[t_num2].m_torque_range=t_gg2[5];
				bb_vb.g_torquedata[t_num2].m_torque_MIN=LangUtil.parseFloat(t_gg2[8].trim());
				t_num2=t_num2+1;
			}
		}
		t_str=bb_app.g_LoadString("rt.txt");
		t_line=bb_std_lang.split(t_str,"\n");
		for(int t_num23=1;t_num23<=bb_std_lang.length(t_line)-1;t_num23=t_num23+1){
			String[] t_gg3=bb_std_lang.split(t_line[t_num23],",");
			if(t_gg3[0].compareTo("")!=0){
				for(int t_hh2=0;t_hh2<=8;t_hh2=t_hh2+1){
					t_gg3[t_hh2]=bb_std_lang.replace(t_gg3[t_hh2]," ","");
					t_gg3[t_hh2]=bb_std_lang.replace(t_gg3[t_hh2],t_qu+t_qu,"$");
					t_gg3[t_hh2]=bb_std_lang.replace(t_gg3[t_hh2],t_qu,"");
					t_gg3[t_hh2]=bb_std_lang.replace(t_gg3[t_hh2],"$",t_qu);
				}
				bb_vb.g_torquedata[t_num2]=new c_datatype2().m_datatype2_new();
				bb_vb.g_torquedata[t_num2].m_tool=t_gg3[0];
				bb_vb.g_torquedata[t_num2].m_torque_txt1=t_gg3[1];
				bb_vb.g_torquedata[t_num2].m_torque_imperial=t_gg3[2];
				bb_vb.g_torquedata[t_num2].m_torque_metric=t_gg3[3];
				bb_vb.g_torquedata[t_num2].m_torque_factor=LangUtil.parseFloat(t_gg3[4].trim());
				bb_vb.g_torquedata[t_num2].m_torque_range=t_gg3[5];
				bb_vb.g_torquedata[t_num2].m_torque_MIN=LangUtil.parseFloat(t_gg3[8].trim());
				t_num2=t_num2+1;
			}
		}
		// A last index, not a count: two rows give 1 and no rows give -1, which makes the loops
		// from 0 to it run zero times.
		bb_vb.g_NUMBEROFTORQUETOOLS=t_num2-1;
		t_str=bb_app.g_LoadString("links.txt");
		t_line=bb_std_lang.split(t_str,"\n");
		t_num2=0;
		for(int t_num24=1;t_num24<=bb_std_lang.length(t_line)-1;t_num24=t_num24+1){
			String[] t_gg4=bb_std_lang.split(t_line[t_num24],",");
			if(t_gg4[0].compareTo("")!=0){
				// Link lines need fourteen fields. Only the two size columns and the odd positions
				// 3 to 13 are kept, one link name for each wrench code.
				for(int t_hh3=0;t_hh3<=13;t_hh3=t_hh3+1){
					t_gg4[t_hh3]=bb_std_lang.replace(t_gg4[t_hh3]," ","");
					t_gg4[t_hh3]=bb_std_lang.replace(t_gg4[t_hh3],t_qu+t_qu,"$");
					t_gg4[t_hh3]=bb_std_lang.replace(t_gg4[t_hh3],t_qu,"");
					t_gg4[t_hh3]=bb_std_lang.replace(t_gg4[t_hh3],"$",t_qu);
				}
				bb_vb.g_linkdata[t_num2]=new c_linktype().m_linktype_new();
				bb_vb.g_linkdata[t_num2].m_size=t_gg4[0];
				bb_vb.g_linkdata[t_num2].m_sizem=t_gg4[1];
				bb_vb.g_linkdata[t_num2].m_link2=t_gg4[3];
				bb_vb.g_linkdata[t_num2].m_link4=t_gg4[5];
				bb_vb.g_linkdata[t_num2].m_link8=t_gg4[7];
				bb_vb.g_linkdata[t_num2].m_link14=t_gg4[9];
				bb_vb.g_linkdata[t_num2].m_link18=t_gg4[11];
				bb_vb.g_linkdata[t_num2].m_link30=t_gg4[13];
				t_num2=t_num2+1;
			}
		}
		bb_vb.g_NUM_OF_LINKS=t_num2-1;
		return 0;
	}
	/**
	 * Rounds half up on the text form: it adds half a unit of the last kept place, then copies the
	 * integer part, the dot and the next t_places characters of the Float.toString text. Places 0
	 * to 10 are handled; any other count adds 5. Example: 2.346 with 2 places becomes 2.351, and
	 * the copy gives 2.35; 7.6 with 0 places becomes 8.1 and gives 8.
	 */
	static public String g_dpstring(float t_value,int t_places){
		float t_div=5.0f;
		int t_1=t_places;
		if(t_1==0){
			t_div=0.5f;
		}else{
			if(t_1==1){
				t_div=0.05f;
			}else{
				if(t_1==2){
					t_div=0.005f;
				}else{
					if(t_1==3){
						t_div=0.0005f;
					}else{
						if(t_1==4){
							t_div=0.00005f;
						}else{
							if(t_1==5){
								t_div=0.000005f;
							}else{
								if(t_1==6){
									t_div=0.0000005f;
								}else{
									if(t_1==7){
										t_div=0.00000005f;
									}else{
										if(t_1==8){
											t_div=0.000000005f;
										}else{
											if(t_1==9){
												t_div=0.0000000005f;
											}else{
												if(t_1==10){
													t_div=0.00000000005f;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String t_txt=String.valueOf(t_value+t_div);
		String t_r;
		int t_dl=t_txt.indexOf(".",0);
		if(t_dl==-1){
			t_r=t_txt;
		}else{
			if(t_places!=0){
				t_r=c_OVINE.m_Left(t_txt,t_dl);
				int t_k=0;
				// The first character the loop copies is the dot itself, and t_k counts it, so
				// breaking after t_places + 1 characters leaves exactly t_places digits when the
				// text has that many.
				for(int t_t=t_dl+1;t_t<=t_txt.length();t_t=t_t+1){
					t_r=t_r+c_OVINE.m_Mid(t_txt,t_t,1);
					t_k=t_k+1;
					if(t_k>t_places){
						break;
					}
				}
			}else{
				t_r=c_OVINE.m_Left(t_txt,t_dl);
			}
		}
		return t_r;
	}
	/**
	 * Reads a leading whole number: empty text gives 0, and the text is cut at its first dot and
	 * then at its first space before parsing. Example: 8 (100%) from the g_numtools list gives 8,
	 * and 12.7 gives 12.
	 */
	static public int g_getint(String t_txt){
		if(t_txt.compareTo("")==0){
			t_txt="0";
		}
		if(t_txt.indexOf(".",0)>-1){
			t_txt=c_OVINE.m_Left(t_txt,t_txt.indexOf(".",0));
		}
		if(t_txt.indexOf(" ",0)>-1){
			t_txt=c_OVINE.m_Left(t_txt,t_txt.indexOf(" ",0));
		}
		return LangUtil.parseInt(String.valueOf(t_txt).trim());
	}
	/**
	 * Copies screen inputs into g_inspector, rebuilds the tool list and lays out the bolt markers.
	 * Text fields go through g_getfloat and g_getint, so an entry like 8 (50%) still yields 8.
	 * When none of the four calculator texts matches, m_Option1 keeps its previous value.
	 */
	static public int g_makevars(){
		// m_Option1 codes: 0 and 2 are the tensile-stress-area labels, 1 and 3 the minor-diameter
		// labels. g_lookuptool2 maps the codes back to the same strings, so both places must
		// change together.
		if(BoltTensionCore.g_CALCULATOR.m_text.compareTo("Minor Dia Area (BS1580/BS3643)")==0){
			bb_vb.g_inspector.m_Option1=1;
		}
		if(BoltTensionCore.g_CALCULATOR.m_text.compareTo("Minor Dia Area (ASME PCC-1)")==0){
			bb_vb.g_inspector.m_Option1=3;
		}
		if(BoltTensionCore.g_CALCULATOR.m_text.compareTo("Tensile Stress Area (BS1580/BS3643)")==0){
			bb_vb.g_inspector.m_Option1=0;
		}
		if(BoltTensionCore.g_CALCULATOR.m_text.compareTo("Tensile Stress Area (ASME PCC-1)")==0){
			bb_vb.g_inspector.m_Option1=2;
		}
		// Fixed factor that g_calc applies on top of the load transfer factor for row 30 of the
		// results and for the g_j[25] pump pressure.
		bb_vb.g_inspector.m_pressurefactor=1.2f;
		// Friction coefficient and K factor come from stored state under COEFF and KFACT, so they
		// must parse as plain numbers.
		bb_vb.g_inspector.m_coeff=LangUtil.parseFloat(String.valueOf(BoltTensionCore.g_LoadStateExt("COEFF")).trim());
		bb_vb.g_inspector.m_aol_k=LangUtil.parseFloat(String.valueOf(BoltTensionCore.g_LoadStateExt("KFACT")).trim());
		bb_vb.g_inspector.m_hpa=g_getfloat(BoltTensionCore.g_hpa.m_text);
		bb_vb.g_inspector.m_numbolts=g_getint(BoltTensionCore.g_numbolts.m_text);
		bb_vb.g_inspector.m_numtools=g_getint(BoltTensionCore.g_numtools.m_text);
		bb_vb.g_inspector.m_aol_tpi=g_getfloat(BoltTensionCore.g_aol_tpi.m_text);
		bb_vb.g_inspector.m_Mat_list=BoltTensionCore.g_combo1.m_text;
		// The field is in inches and the stored clamp length in mm, so 4 in becomes 101.6. For any
		// listed spec the clamp length is left as calcClamp set it.
		if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")==0){
			bb_vb.g_inspector.m_clamplength=g_getfloat(BoltTensionCore.g_inches.m_text)*25.4f;
		}
		if(BoltTensionCore.g_TORQUEONLY){
			g_lookuptool2();
		}else{
			g_lookuptool2();
		}
		bb_vb.g_inspector.m_act_bolt_list=BoltTensionCore.g_act_bolt_list.m_text;
		// The ratio comes from the percent tag that g_ratio appends; text with none of the three
		// tags leaves m_ratio unchanged.
		if(BoltTensionCore.g_numtools.m_text.indexOf("100%",0)!=-1){
			bb_vb.g_inspector.m_ratio=100;
		}else{
			if(BoltTensionCore.g_numtools.m_text.indexOf("50%",0)!=-1){
				bb_vb.g_inspector.m_ratio=50;
			}else{
				if(BoltTensionCore.g_numtools.m_text.indexOf("25%",0)!=-1){
					bb_vb.g_inspector.m_ratio=25;
				}
			}
		}
		// Three bolts or fewer leave g_boltcoords and g_boltscale as they were.
		if(bb_vb.g_inspector.m_numbolts>3){
			int t_num=0;
			float t_xx2;
			float t_xx=0.0f;
			float t_step=360.0f/bb_vb.g_inspector.m_numbolts;
			float t_angle=0.0f;
			float t_yy2;
			float t_yy=0.0f;
			int t_midy;
			// The count picks the marker scale and the ellipse: up to 12 bolts full size on radii
			// 140 by 70, up to 32 at 0.5, up to 40 at 0.4, up to 53 at 0.3 and more at 0.2, each
			// step widening the ellipse slightly and lowering its centre. The label ring is 40
			// wider in x and 140 in y.
			if(bb_vb.g_inspector.m_numbolts<=12){
				bb_vb.g_boltscale=1.0f;
				t_xx=140.0f;
				t_yy=70.0f;
				t_yy2=110.0f;
				t_xx2=t_xx+40.0f;
				t_yy2=t_yy2+30.0f;
				t_midy=570;
			}else{
				if(bb_vb.g_inspector.m_numbolts<=32){
					bb_vb.g_boltscale=.5f;
					t_xx=150.0f;
					t_yy=80.0f;
					t_yy2=110.0f;
					t_xx2=t_xx+40.0f;
					t_yy2=t_yy2+30.0f;
					t_midy=580;
				}else{
					if(bb_vb.g_inspector.m_numbolts<=40){
						bb_vb.g_boltscale=.4f;
						t_xx=155.0f;
						t_yy=80.0f;
						t_yy2=110.0f;
						t_xx2=t_xx+40.0f;
						t_yy2=t_yy2+30.0f;
						t_midy=582;
					}else{
						if(bb_vb.g_inspector.m_numbolts<=53){
							bb_vb.g_boltscale=.3f;
							t_xx=160.0f;
							t_yy=80.0f;
							t_yy2=110.0f;
							t_xx2=t_xx+40.0f;
							t_yy2=t_yy2+30.0f;
							t_midy=585;
						}else{
							bb_vb.g_boltscale=.2f;
							t_xx=165.0f;
							t_yy=85.0f;
							t_yy2=110.0f;
							t_xx2=t_xx+40.0f;
							t_yy2=t_yy2+30.0f;
							t_midy=585;
						}
					}
				}
			}
			if(bb_vb.g_boltscale>1.0f){
				BoltTensionCore.g_bolt.p_oSetScale(1.0f,1.0f);
				bb_vb.g_boltscale=1.0f;
			}else{
				BoltTensionCore.g_bolt.p_oSetScale(bb_vb.g_boltscale,bb_vb.g_boltscale);
			}
			// Places bolt n at angle n times 360 over the count around (g_sw/2, t_midy). Example:
			// 8 bolts give a 45 degree step, and bolt 2 at 90 degrees lands at x = g_sw/2, y = 570
			// + 70 = 640. The label is the tool number: 1 at 100%, alternating 1 and 2 at 50%,
			// cycling 1 to 4 at 25%, and empty for any other ratio. g_boltcoords must hold at
			// least m_numbolts entries.
			do{
				BoltTensionCore.g_boltcoords[t_num].m_x=BoltTensionCore.g_sw/2+(float)Math.cos(bb_std_lang.D2R*t_angle)*t_xx;
				BoltTensionCore.g_boltcoords[t_num].m_y=t_midy+(float)Math.sin(bb_std_lang.D2R*t_angle)*t_yy;
				BoltTensionCore.g_boltcoords[t_num].m_x2=BoltTensionCore.g_sw/2+(float)Math.cos(bb_std_lang.D2R*t_angle)*t_xx2;
				BoltTensionCore.g_boltcoords[t_num].m_y2=t_midy+(float)Math.sin(bb_std_lang.D2R*t_angle)*t_yy2;
				BoltTensionCore.g_boltcoords[t_num].m_num=t_num;
				BoltTensionCore.g_boltcoords[t_num].m_text="";
				int t_2=bb_vb.g_inspector.m_ratio;
				if(t_2==100){
					BoltTensionCore.g_boltcoords[t_num].m_text="1";
				}else{
					if(t_2==50){
						BoltTensionCore.g_boltcoords[t_num].m_text=String.valueOf(t_num%2+1);
					}else{
						if(t_2==25){
							BoltTensionCore.g_boltcoords[t_num].m_text=String.valueOf(t_num%4+1);
						}
					}
				}
				t_num=t_num+1;
				t_angle=t_angle+t_step;
			}while(!(t_num>=bb_vb.g_inspector.m_numbolts));
			BoltTensionCore.boltRadiusX=t_xx;
			BoltTensionCore.boltRadiusY=t_yy;
			new c_coords().m_coords_new();
			boolean t_ok;
			// Bubble sort by ascending m_y, so the entries run from smallest to largest y; m_num
			// still records each bolt's place round the circle.
			do{
				t_ok=true;
				for(int t_at=0;t_at<=t_num-2;t_at=t_at+1){
					if(BoltTensionCore.g_boltcoords[t_at].m_y>BoltTensionCore.g_boltcoords[t_at+1].m_y){
						t_ok=false;
						c_coords t_tmp=BoltTensionCore.g_boltcoords[t_at];
						BoltTensionCore.g_boltcoords[t_at]=BoltTensionCore.g_boltcoords[t_at+1];
						BoltTensionCore.g_boltcoords[t_at+1]=t_tmp;
					}
				}
			}while(!(t_ok));
		}
		return 0;
	}
	/**
	 * Grades the material named t_what from g_inspector.m_materialYield and the inch size m_w22,
	 * so both must be current, as g_boltstress ensures. Returns empty text for the top band, M for
	 * yield from 79769 up, and S otherwise or when the name is not found. For specs whose name
	 * contains SPO the top band starts at 95000 for 2.5 in and above but at 105000 below that.
	 * Example: yield 100000 at 2.0 in gives M for an SPO spec and empty text for any other.
	 */
	static public String g_Lookupmaterial(String t_what){
		if(bb_vb.g_inspector.m_flangespec.indexOf("SPO")!=-1){
			for(int t_num=0;t_num<=bb_vb.g_materialcount;t_num=t_num+1){
				if(bb_vb.g_Material[t_num].m_name.compareTo(t_what)==0){
					if(bb_vb.g_inspector.m_materialYield>=95000.0f && bb_vb.g_inspector.m_w22>=2.5f){
						return "";
					}
					if(bb_vb.g_inspector.m_materialYield>=105000.0f && bb_vb.g_inspector.m_w22<2.5f){
						return "";
					}
					if(bb_vb.g_inspector.m_materialYield>=79769.0f){
						return "M";
					}
					break;
				}
			}
		}else{
			for(int t_num2=0;t_num2<=bb_vb.g_materialcount;t_num2=t_num2+1){
				if(bb_vb.g_Material[t_num2].m_name.compareTo(t_what)==0){
					if(bb_vb.g_inspector.m_materialYield>=95000.0f){
						return "";
					}
					if(bb_vb.g_inspector.m_materialYield>=79769.0f){
						return "M";
					}
					break;
				}
			}
		}
		return "S";
	}
	/**
	 * Sets m_materialYield from the diameter bands of the material named in m_Mat_list, then the
	 * chart scale. Sizes are compared in inches: a list entry starting with M is divided by 25.4,
	 * so M24 is about 0.945. An unknown name falls back to material 0. Bands are tried in order,
	 * one whose top is 0 is skipped, and a size above every band leaves m_materialYield unchanged.
	 */
	static public int g_calcMaterialYield(){
		int t_matid;
		float t_boltdia=g_getfloat(String.valueOf(bb_vb.g_inspector.m_Act_bolt));
		if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
			t_boltdia=t_boltdia/25.4f;
		}
		t_matid=0;
		for(int t_t=0;t_t<=bb_vb.g_materialcount;t_t=t_t+1){
			if(bb_vb.g_Material[t_t].m_name.compareTo(bb_vb.g_inspector.m_Mat_list)==0){
				t_matid=t_t;
				break;
			}
		}
		if(t_boltdia<=bb_vb.g_Material[t_matid].m_dia1){
			bb_vb.g_inspector.m_materialYield=bb_vb.g_Material[t_matid].m_yield1;
		}else{
			if(bb_vb.g_Material[t_matid].m_dia2>0.0f && t_boltdia<=bb_vb.g_Material[t_matid].m_dia2){
				bb_vb.g_inspector.m_materialYield=bb_vb.g_Material[t_matid].m_yield2;
			}else{
				if(bb_vb.g_Material[t_matid].m_dia3>0.0f && t_boltdia<=bb_vb.g_Material[t_matid].m_dia3){
					bb_vb.g_inspector.m_materialYield=bb_vb.g_Material[t_matid].m_yield3;
				}else{
					if(bb_vb.g_Material[t_matid].m_dia4>0.0f && t_boltdia<=bb_vb.g_Material[t_matid].m_dia4){
						bb_vb.g_inspector.m_materialYield=bb_vb.g_Material[t_matid].m_yield4;
					}
				}
			}
		}
		// Example: yield 92000 gives 110400, which the padding turns into 110000; 6 and 7 do not
		// divide it and 8 does, so g_llines is 8. If no divisor from 6 to 12 fits, 10 stays.
		bb_vb.g_ymax=(int)(bb_vb.g_inspector.m_materialYield*1.2f);
		String t_ymaxtxt=String.valueOf(bb_vb.g_ymax);
		// keep the two leading digits and pad the rest with zeros
		String t_rounded=c_OVINE.m_Left(t_ymaxtxt,2);
		while(t_rounded.length()!=t_ymaxtxt.length()){
			t_rounded=t_rounded+"0";
		}
		bb_vb.g_ymax=LangUtil.parseInt(String.valueOf(t_rounded).trim());
		bb_vb.g_llines=10;
		for(int t_t2=6;t_t2<=12;t_t2=t_t2+1){
			if(bb_vb.g_ymax % t_t2==0){
				bb_vb.g_llines=t_t2;
				break;
			}
		}
		return 0;
	}
	/**
	 * Reloads the default stress for the chosen flange row and shows it as a stress entry. For a
	 * spec number above 0 the grade from g_Lookupmaterial picks the row value: m_b7, or m_b7above
	 * above 2.5 in, for empty text; m_b7l7 for M; and 0 for anything else. A nonzero stress is
	 * rounded to a whole number, the seven tightening fields are cleared, mode 3 is set and the
	 * stress goes into tight6 before c_page5 is refreshed.
	 */
	static public int g_boltstress(){
		// The grade and the b7above choice need the yield and inch size of this bolt and material,
		// not those left by the last g_calc.
		g_calcMaterialYield();
		// Values above 4 are taken as mm and turned into inches, so M24 gives about 0.945 while a
		// 1 in bolt stays 1.
		bb_vb.g_inspector.m_w22=bb_vb.g_inspector.m_Act_bolt>4.0f ? bb_vb.g_inspector.m_Act_bolt/25.4f : bb_vb.g_inspector.m_Act_bolt;
		String t_mmat=g_Lookupmaterial(bb_vb.g_inspector.m_Mat_list);
		if(t_mmat.compareTo("X")==0){
			BoltTensionCore.g_aol_defined="";
		}
		if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
			if(bb_vb.g_inspector.m_FlangespecNum>0){
				bb_vb.g_inspector.m_userboltstress=0.0f;
				if(t_mmat.compareTo("")==0){
					bb_vb.g_inspector.m_userboltstress=bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_b7;
					if(bb_vb.g_inspector.m_w22>2.5f){
						bb_vb.g_inspector.m_userboltstress=bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_b7above;
					}
					bb_vb.g_inspector.m_def_userboltstress=bb_vb.g_inspector.m_userboltstress;
				}else{
					if(t_mmat.compareTo("M")==0){
						bb_vb.g_inspector.m_userboltstress=bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_b7l7;
						bb_vb.g_inspector.m_def_userboltstress=bb_vb.g_inspector.m_userboltstress;
					}else{
						bb_vb.g_inspector.m_userboltstress=0.0f;
						bb_vb.g_inspector.m_def_userboltstress=bb_vb.g_inspector.m_userboltstress;
					}
				}
				g_calcMaterialYield();
			}
		}
		// Rounding goes through g_dpstring with 0 places, so 45000.4 becomes 45000 and 45000.6
		// becomes 45001. m_def_userboltstress follows the rounding only when it held the same
		// value, keeping a different user stress apart from the default.
		if(bb_vb.g_inspector.m_userboltstress!=0.0f){
			if(bb_vb.g_inspector.m_def_userboltstress==bb_vb.g_inspector.m_userboltstress){
				bb_vb.g_inspector.m_userboltstress=g_getfloat(g_dpstring(bb_vb.g_inspector.m_userboltstress,0));
				bb_vb.g_inspector.m_def_userboltstress=bb_vb.g_inspector.m_userboltstress;
			}else{
				bb_vb.g_inspector.m_userboltstress=g_getfloat(g_dpstring(bb_vb.g_inspector.m_userboltstress,0));
			}
			BoltTensionCore.tight1.m_text="";
			BoltTensionCore.tight2.m_text="";
			BoltTensionCore.tight3.m_text="";
			BoltTensionCore.tight4.m_text="";
			BoltTensionCore.tight5.m_text="";
			BoltTensionCore.tight6.m_text="";
			BoltTensionCore.tight7.m_text="";
			BoltTensionCore.tight1.m_value=0.0f;
			BoltTensionCore.tight2.m_value=0.0f;
			BoltTensionCore.tight3.m_value=0.0f;
			BoltTensionCore.tight4.m_value=0.0f;
			BoltTensionCore.tight5.m_value=0.0f;
			BoltTensionCore.tight6.m_value=0.0f;
			BoltTensionCore.tight7.m_value=0.0f;
			bb_vb.g_inspector.m_userboltstressCalc=3;
			BoltTensionCore.tight6.m_text=String.valueOf((int)bb_vb.g_inspector.m_userboltstress);
			c_page5.m_Refresh();
		}
		return 0;
	}
	/**
	 * Back-calculates stress from torque with the K factor. A K of 0 or below leaves
	 * m_userboltstress unchanged. Both branches are the inverse of g_gettorqueK: stress =
	 * 12*T/(K*d)/tsa, or for metric bolts the force 1000*T/(K*d) in N turned back into lbf.
	 */
	static public int g_CalcusertorqueK(){
		float t_d4;
		float t_ut=bb_vb.g_inspector.m_userTorque;
		float t_d3=bb_vb.g_inspector.m_aol_k;
		if(!(t_d3<=0.0f)){
			float t_d5;
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
				t_d4=bb_vb.g_inspector.m_Act_bolt;
				// Example: 100 ft-lbf becomes 135.58 N.m; with K 0.2 and a 24 mm bolt, 1000 times
				// 135.58 over 4.8 is about 28246 N, which times 2240 over 9964.02 is about 6350
				// lbf before the division by m_tsa.
				t_d5=t_ut*1.35582f;
				bb_vb.g_inspector.m_userboltstress=1000.0f*t_d5/(t_d3*t_d4)/9964.02f*2240.0f/bb_vb.g_inspector.m_tsa;
			}else{
				t_d4=bb_vb.g_inspector.m_Act_bolt;
				t_d5=t_ut;
				bb_vb.g_inspector.m_userboltstress=12.0f*t_d5/(t_d3*t_d4)/bb_vb.g_inspector.m_tsa;
			}
		}
		return 0;
	}
	/**
	 * Back-calculates stress from torque by the thread-friction formula, the inverse of
	 * g_gettorque: force = 2T / (P/pi + mu*d2/cos 30 + mu*Dm), with P the pitch, mu the m_coeff
	 * value, d2 = d - 0.6495P and Dm the average of d + 0.125 and the across-flats size. The force
	 * over m_tsa goes to m_userboltstress and, as a whole number, to pumpEntryP4.
	 */
	static public int g_Calcusertorque(){
		float t_ut=bb_vb.g_inspector.m_userTorque;
		float t_h3;
		float t_h5;
		float t_tpi;
		float t_H6;
		float t_h8;
		float t_h9;
		float t_h10;
		float t_e42;
		// Metric: ft-lbf times 1355.818 gives N.mm to match sizes in mm, and the force in N is
		// turned into lbf by 0.22480895. The across-flats size here is always 1.5 times d.
		if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
			t_ut=t_ut*1355.818f;
			t_h3=bb_vb.g_inspector.m_Act_bolt-.6495f*bb_vb.g_inspector.m_aol_tpi;
			t_h5=bb_vb.g_inspector.m_Act_bolt*1.5f;
			t_H6=(bb_vb.g_inspector.m_Act_bolt+.125f+t_h5)/2.0f;
			t_h8=bb_vb.g_inspector.m_aol_tpi/(float)Math.PI;
			t_h9=bb_vb.g_inspector.m_coeff*t_h3/.8660254f;
			t_h10=t_H6*bb_vb.g_inspector.m_coeff;
			t_e42=2.0f*t_ut/(t_h8+t_h9+t_h10)*.22480895f;
			bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(t_e42/bb_vb.g_inspector.m_tsa));
		}else{
			// Imperial: 25.4 over x over 25.4 is 1 over x, the pitch in inches from the
			// threads-per-inch text, so 8 gives 0.125. The torque goes to in-lbf by the factor 12,
			// and the inch size comes from m_defaultbolt.
			t_tpi=25.4f/g_getfloat(String.valueOf(bb_vb.g_inspector.m_aol_tpi))/25.4f;
			t_h3=bb_vb.g_inspector.m_defaultbolt-.6495f/(1.0f/t_tpi);
			t_h5=bb_vb.g_inspector.m_defaultbolt*1.5f+.125f;
			t_H6=(bb_vb.g_inspector.m_defaultbolt+.125f+t_h5)/2.0f;
			t_h8=t_tpi/(float)Math.PI;
			t_h9=bb_vb.g_inspector.m_coeff*t_h3/.8660254f;
			t_h10=t_H6*bb_vb.g_inspector.m_coeff;
			t_e42=2.0f*(12.0f*t_ut)/(t_h8+t_h9+t_h10);
			bb_vb.g_inspector.m_userboltstress=t_e42/bb_vb.g_inspector.m_tsa;
		}
		BoltTensionCore.pumpEntryP4.m_text=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_userboltstress)),0);
		return 0;
	}
	/**
	 * Reads the typed torque from pumpEntryP1 and picks the formula by the g_torque_rule text; any
	 * text other than K Factor uses the friction formula.
	 */
	static public int g_process_user_torque(){
		bb_vb.g_inspector.m_userTorque=g_getfloat(BoltTensionCore.pumpEntryP1.m_text);
		if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
			g_CalcusertorqueK();
		}else{
			g_Calcusertorque();
		}
		return 0;
	}
	/**
	 * Sets m_tsa in square inches. Metric results are divided by 25.4^2. The four m_Option1 codes
	 * choose the thread-depth factor and the formula. Imperial sizes use the pitch 1/tpi.
	 */
	static public int g_calcjTSA(){
		float t_a=0.0f;
		bb_vb.g_inspector.m_aol_tpi=g_getfloat(BoltTensionCore.g_aol_tpi.m_text);
		// Option 0, metric example: M24 with a 3 mm pitch gives (24 - 2.8146)^2 times 0.7854,
		// about 352.5 mm^2, or 0.5464 in^2 after the division. Imperial example: a 1 in bolt with
		// 8 tpi gives (1 - 0.117275)^2 times 0.7853982, about 0.612 in^2.
		if(bb_vb.g_inspector.m_Option1==0){
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
				t_a=(float)(Math.pow((double)(bb_vb.g_inspector.m_Act_bolt-.9382f*bb_vb.g_inspector.m_aol_tpi),2.0))*.7854f;
				t_a=t_a/(float)(Math.pow((double)(25.399999618530273),2.0));
			}else{
				t_a=.9382f*(25.4f/bb_vb.g_inspector.m_aol_tpi/25.4f);
				t_a=(float)(Math.pow((double)(g_getfloat(String.valueOf(bb_vb.g_inspector.m_defaultbolt))-t_a),2.0))*.7853982f;
			}
		}else{
			if(bb_vb.g_inspector.m_Option1==1){
				if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
					t_a=(float)(Math.pow((double)(bb_vb.g_inspector.m_Act_bolt-1.22687f*bb_vb.g_inspector.m_aol_tpi),2.0))*.7854f;
					t_a=t_a/(float)(Math.pow((double)(25.399999618530273),2.0));
				}else{
					t_a=1.22687f*(25.4f/bb_vb.g_inspector.m_aol_tpi/25.4f);
					t_a=(float)(Math.pow((double)(g_getfloat(String.valueOf(bb_vb.g_inspector.m_defaultbolt))-t_a),2.0))*.7853982f;
				}
			}else{
				if(bb_vb.g_inspector.m_Option1==2){
					if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
						t_a=(float)(Math.pow((double)(bb_vb.g_inspector.m_Act_bolt-.938f*bb_vb.g_inspector.m_aol_tpi),2.0))*.7854f;
						t_a=t_a/(float)(Math.pow((double)(25.399999618530273),2.0));
					}else{
						t_a=.9743f*(25.4f/bb_vb.g_inspector.m_aol_tpi/25.4f);
						t_a=(float)(Math.pow((double)(g_getfloat(String.valueOf(bb_vb.g_inspector.m_defaultbolt))-t_a),2.0))*.7853982f;
					}
				}else{
					if(bb_vb.g_inspector.m_Option1==3){
						if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
							// Option 3 metric works in inches from the start: 1.3 times the pitch
							// in inches is taken from the diameter in inches, so no division by
							// 25.4^2 follows.
							t_a=1.3f/(25.4f/bb_vb.g_inspector.m_aol_tpi);
							t_a=(float)(Math.pow((double)(bb_vb.g_inspector.m_Act_bolt/25.4f-t_a),2.0))*.7854f;
						}else{
							t_a=1.3f/bb_vb.g_inspector.m_aol_tpi;
							t_a=(float)(Math.pow((double)(g_getfloat(String.valueOf(bb_vb.g_inspector.m_defaultbolt))-t_a),2.0))*.7853982f;
						}
					}
				}
			}
		}
		// An m_Option1 outside 0 to 3 leaves m_tsa at 0.
		bb_vb.g_inspector.m_tsa=t_a;
		return 0;
	}
	/**
	 * Takes m_extrastud from the first tool row matching both the bolt size, by float equality,
	 * and the chosen tool name. With no match the previous m_extrastud stays; MANUAL INPUT always
	 * sets 0.
	 */
	static public int g_calcTool(){
		if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
			for(int t_g=1;t_g<=BoltTensionCore.g_toolcount;t_g=t_g+1){
				if(bb_vb.g_tooltable[t_g].m_dia==bb_vb.g_inspector.m_Act_bolt && bb_vb.g_tooltable[t_g].m_tool.compareTo(bb_vb.g_inspector.m_tool)==0){
					bb_vb.g_inspector.m_extrastud=bb_vb.g_tooltable[t_g].m_extrastud;
					break;
				}
			}
		}else{
			bb_vb.g_inspector.m_extrastud=0.0f;
		}
		return 0;
	}
	/**
	 * Turns a decimal inch text into a fraction for the across-flats label by doubling the
	 * denominator from 2 until the fractional part times it ends in .0. Example: 1.625 has whole 1
	 * and part 0.625; 1.25 and 2.5 fail, 5.0 passes at 8, so the result is 1.5/8. Without a whole
	 * part the numerator keeps its float text, as in 3.0/8 for 0.375. Text of zero or below gets
	 * 9999 in front, and text without a dot comes back unchanged.
	 */
	static public String g_ConvertString(String t_str){
		int t_intInch=2;
		int t_whole;
		float t_Dbl;
		int t_fnd;
		if(LangUtil.parseFloat(t_str.trim())<=0.0f){
			t_str="9999"+t_str;
		}else{
			if(t_str.indexOf(".")!=-1){
				t_whole=0;
				t_fnd=t_str.indexOf(".",0);
				if(t_fnd>-1){
					t_whole=LangUtil.parseInt(String.valueOf(String.valueOf(c_OVINE.m_Left(t_str,t_fnd))).trim());
				}
				t_Dbl=LangUtil.parseFloat(t_str.trim())-t_whole;
				do{
					if(t_str.indexOf(".",0)!=0){
						// Only 2, 4, 8 and 16 are tried: reaching 32 returns the fractional part
						// over 1, so 0.1 gives 0.1/1.
						if(t_intInch==32){
							t_str=String.valueOf(t_Dbl)+"/1";
							break;
						}
						if(c_OVINE.m_Right(String.valueOf(t_intInch*t_Dbl),2).compareTo(".0")==0){
							if(t_whole!=0){
								t_str=String.valueOf(t_whole)+"."+String.valueOf((int)(t_intInch*t_Dbl))+"/"+String.valueOf(t_intInch);
								break;
							}
							t_str=String.valueOf(t_intInch*t_Dbl)+"/"+String.valueOf(t_intInch);
							break;
						}
						if(t_intInch>=16383){
							break;
						}
						t_intInch=t_intInch*2;
					}else{
						t_str="0";
						break;
					}
				}while(!(false));
			}
		}
		return t_str;
	}
	/**
	 * t_force is a stress here. Multiplying by m_tsa gives the bolt load in lbf; metric bolts
	 * take it in N with d in mm and return N.m. Also sets the
	 * across-flats text: the table value for listed metric sizes, 1.5*d for other metric sizes,
	 * and 1.5*d + 0.125 in for imperial sizes.
	 */
	static public float g_gettorqueK(float t_force){
		float t_TORQUEK=0.0f;
		float t_h5;
		float t_d4;
		float t_d3=bb_vb.g_inspector.m_aol_k;
		// Metric across-flats sizes come from this table by exact list text, so M24 gives 36 mm;
		// an unlisted size such as M14 keeps 1.5 times d, 21 mm.
		if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
			t_h5=bb_vb.g_inspector.m_Act_bolt*1.5f;
			String t_5=bb_vb.g_inspector.m_act_bolt_list;
			if(t_5.compareTo("M12")==0){
				t_h5=18.0f;
			}else{
				if(t_5.compareTo("M16")==0){
					t_h5=24.0f;
				}else{
					if(t_5.compareTo("M20")==0){
						t_h5=30.0f;
					}else{
						if(t_5.compareTo("M22")==0){
							t_h5=33.0f;
						}else{
							if(t_5.compareTo("M24")==0){
								t_h5=36.0f;
							}else{
								if(t_5.compareTo("M27")==0){
									t_h5=41.0f;
								}else{
									if(t_5.compareTo("M30")==0){
										t_h5=46.0f;
									}else{
										if(t_5.compareTo("M33")==0){
											t_h5=50.0f;
										}else{
											if(t_5.compareTo("M36")==0){
												t_h5=55.0f;
											}else{
												if(t_5.compareTo("M39")==0){
													t_h5=60.0f;
												}else{
													if(t_5.compareTo("M42")==0){
														t_h5=65.0f;
													}else{
														if(t_5.compareTo("M45")==0){
															t_h5=70.0f;
														}else{
															if(t_5.compareTo("M48")==0){
																t_h5=75.0f;
															}else{
																if(t_5.compareTo("M52")==0){
																	t_h5=80.0f;
																}else{
																	if(t_5.compareTo("M56")==0){
																		t_h5=85.0f;
																	}else{
																		if(t_5.compareTo("M60")==0){
																			t_h5=90.0f;
																		}else{
																			if(t_5.compareTo("M64")==0){
																				t_h5=95.0f;
																			}else{
																				if(t_5.compareTo("M68")==0){
																					t_h5=100.0f;
																				}else{
																					if(t_5.compareTo("M72")==0){
																						t_h5=105.0f;
																					}else{
																						if(t_5.compareTo("M76")==0){
																							t_h5=110.0f;
																						}else{
																							if(t_5.compareTo("M80")==0){
																								t_h5=115.0f;
																							}else{
																								if(t_5.compareTo("M85")==0){
																									t_h5=120.0f;
																								}else{
																									if(t_5.compareTo("M90")==0){
																										t_h5=130.0f;
																									}else{
																										if(t_5.compareTo("M95")==0){
																											t_h5=135.0f;
																										}else{
																											if(t_5.compareTo("M100")==0){
																												t_h5=145.0f;
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			bb_vb.g_inspector.m_aol_af=String.valueOf(t_h5);
			BoltTensionCore.g_af.m_text=String.valueOf(t_h5)+"mm";
		}else{
			// Example: a 1 in bolt gives 1.625 in, labelled through g_ConvertString as 1.5/8 in.
			t_h5=bb_vb.g_inspector.m_defaultbolt*1.5f+.125f;
			bb_vb.g_inspector.m_aol_af=String.valueOf(t_h5);
			BoltTensionCore.g_af.m_text=g_ConvertString(String.valueOf(t_h5))+" in";
		}
		// Example: a 1 in bolt at 30000 psi with m_tsa 0.612 carries 18360 lbf, and K 0.2 gives
		// 0.2 times 1 times 18360 over 12, about 306 ft-lbf. M24 at the same stress with m_tsa
		// 0.5464 carries 16392 lbf, about 72916 N, giving 0.2 times 24 times 72916 over 1000,
		// about 350 N.m. A K of 0 or below returns 0.
		if(!(t_d3<=0.0f)){
			float t_d5=t_force*bb_vb.g_inspector.m_tsa;
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
				t_d4=bb_vb.g_inspector.m_Act_bolt;
				t_TORQUEK=t_d3*t_d4*(t_d5/2240.0f*9964.02f)/1000.0f;
			}else{
				t_d4=bb_vb.g_inspector.m_Act_bolt;
				t_TORQUEK=t_d3*t_d4*t_d5/12.0f;
			}
		}
		return t_TORQUEK;
	}
	/**
	 * Torque from bolt force by T = F/2 times (P/pi + mu*d2/cos 30 + mu*Dm), with P the pitch, mu
	 * the m_coeff value, pitch diameter d2 = d - 0.6495P and Dm the average of d + 0.125 and the
	 * across-flats size. Metric takes F in N with sizes in mm and returns N.m; imperial takes F in
	 * lbf with sizes in inches and returns in-lbf, which g_calc divides by 12. Also sets m_aol_af
	 * and the g_af label.
	 */
	static public float g_gettorque(float t_force){
		float t_h3;
		float t_h5;
		float t_tpi;
		float t_H6;
		float t_h8;
		float t_h9;
		float t_h10;
		// 30 degrees in radians, the half-angle of the thread profile used in the cosine term.
		float t_ang=.5235988f;
		float t_e42;
		if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
			t_h3=bb_vb.g_inspector.m_Act_bolt-.6495f*bb_vb.g_inspector.m_aol_tpi;
			t_h5=bb_vb.g_inspector.m_Act_bolt*1.5f;
			String t_4=bb_vb.g_inspector.m_act_bolt_list;
			if(t_4.compareTo("M12")==0){
				t_h5=18.0f;
			}else{
				if(t_4.compareTo("M16")==0){
					t_h5=24.0f;
				}else{
					if(t_4.compareTo("M20")==0){
						t_h5=30.0f;
					}else{
						if(t_4.compareTo("M22")==0){
							t_h5=33.0f;
						}else{
							if(t_4.compareTo("M24")==0){
								t_h5=36.0f;
							}else{
								if(t_4.compareTo("M27")==0){
									t_h5=41.0f;
								}else{
									if(t_4.compareTo("M30")==0){
										t_h5=46.0f;
									}else{
										if(t_4.compareTo("M33")==0){
											t_h5=50.0f;
										}else{
											if(t_4.compareTo("M36")==0){
												t_h5=55.0f;
											}else{
												if(t_4.compareTo("M39")==0){
													t_h5=60.0f;
												}else{
													if(t_4.compareTo("M42")==0){
														t_h5=65.0f;
													}else{
														if(t_4.compareTo("M45")==0){
															t_h5=70.0f;
														}else{
															if(t_4.compareTo("M48")==0){
																t_h5=75.0f;
															}else{
																if(t_4.compareTo("M52")==0){
																	t_h5=80.0f;
																}else{
																	if(t_4.compareTo("M56")==0){
																		t_h5=85.0f;
																	}else{
																		if(t_4.compareTo("M60")==0){
																			t_h5=90.0f;
																		}else{
																			if(t_4.compareTo("M64")==0){
																				t_h5=95.0f;
																			}else{
																				if(t_4.compareTo("M68")==0){
																					t_h5=100.0f;
																				}else{
																					if(t_4.compareTo("M72")==0){
																						t_h5=105.0f;
																					}else{
																						if(t_4.compareTo("M76")==0){
																							t_h5=110.0f;
																						}else{
																							if(t_4.compareTo("M80")==0){
																								t_h5=115.0f;
																							}else{
																								if(t_4.compareTo("M85")==0){
																									t_h5=120.0f;
																								}else{
																									if(t_4.compareTo("M90")==0){
																										t_h5=130.0f;
																									}else{
																										if(t_4.compareTo("M95")==0){
																											t_h5=135.0f;
																										}else{
																											if(t_4.compareTo("M100")==0){
																												t_h5=145.0f;
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			bb_vb.g_inspector.m_aol_af=String.valueOf(t_h5);
			// The label truncates to whole mm while m_aol_af keeps the float text.
			BoltTensionCore.g_af.m_text=String.valueOf((int)t_h5)+" mm";
			t_H6=(bb_vb.g_inspector.m_Act_bolt+.125f+t_h5)/2.0f;
			t_h8=bb_vb.g_inspector.m_aol_tpi/(float)Math.PI;
			t_h9=bb_vb.g_inspector.m_coeff*t_h3/(float)Math.cos((double)(t_ang));
			t_h10=t_H6*bb_vb.g_inspector.m_coeff;
			// Example: M24 x 3 with mu 0.15 and 72916 N: d2 = 22.05 and Dm = (24.125 + 36)/2 =
			// 30.06, so the bracket is 0.955 + 3.819 + 4.509 = 9.283 and T is about 338 N.m.
			t_e42=t_force/2.0f*(t_h8+t_h9+t_h10)/1000.0f;
		}else{
			// Imperial example: 1 in, 8 tpi, mu 0.15 and 18360 lbf: P = 0.125, d2 = 0.9188 and Dm
			// = (1.125 + 1.625)/2 = 1.375, so the bracket is 0.0398 + 0.1591 + 0.2063 = 0.4052,
			// giving about 3720 in-lbf, or 310 ft-lbf once g_calc divides by 12.
			t_tpi=25.4f/bb_vb.g_inspector.m_aol_tpi/25.4f;
			t_h3=bb_vb.g_inspector.m_defaultbolt-.6495f/(1.0f/t_tpi);
			t_h5=bb_vb.g_inspector.m_defaultbolt*1.5f+.125f;
			bb_vb.g_inspector.m_aol_af=String.valueOf(t_h5);
			BoltTensionCore.g_af.m_text=g_ConvertString(String.valueOf(t_h5))+"in";
			t_H6=(bb_vb.g_inspector.m_defaultbolt+.125f+t_h5)/2.0f;
			t_h8=t_tpi/(float)Math.PI;
			t_h9=bb_vb.g_inspector.m_coeff*t_h3/(float)Math.cos((double)(t_ang));
			t_h10=t_H6*bb_vb.g_inspector.m_coeff;
			t_e42=t_force/2.0f*(t_h8+t_h9+t_h10);
		}
		return t_e42;
	}
	/**
	 * Empty text and text without a space come back unchanged; otherwise the result is m_Left at
	 * one less than the position of the first space.
	 */
	static public String g_clip(String t_txt){
		int t_dl;
		if(t_txt.compareTo("")==0){
			t_txt="";
		}else{
			t_dl=t_txt.indexOf(" ",0);
			if(t_dl!=-1){
				t_txt=c_OVINE.m_Left(t_txt,t_dl-1);
			}
		}
		return t_txt;
	}
	/**
	 * Fills the result tables from m_userboltstress and the g_inspector inputs. Rows 33 and 32 of
	 * g_j, g_k, g_l, g_m and g_n hold the base stress, row 31 that times the load transfer factor
	 * and row 30 that times m_pressurefactor, as psi, N/mm^2, long tons, kN and percent of yield;
	 * col1 to col5 carry them as text at index row minus 30. Torque, pump pressures, col7 report
	 * text, g_info warning flags and the tightening fields tight1 to tight7 follow from these
	 * rows.
	 */
	static public int g_calc(){
		boolean t_ok=true;
		float t_force2;
		float t_force=0.0f;
		float t_load=0.0f;
		float t_boltstress=0.0f;
		float t_w26;
		float t_af5;
		float t_af4;
		float t_af2;
		float t_af1;
		// The working-pressure limit for the g_info pressure checks, cut to a whole number.
		bb_vb.g_inspector.m_override_wp=(int)g_getfloat(BoltTensionCore.g_mwp.m_text);
		BoltTensionCore.g_info[0]=0;
		BoltTensionCore.g_info[1]=0;
		BoltTensionCore.g_info[2]=0;
		BoltTensionCore.g_info[3]=0;
		BoltTensionCore.g_info[4]=0;
		BoltTensionCore.col7[13]=bb_vb.g_inspector.m_flangespec;
		BoltTensionCore.col7[12]="NONE";
		BoltTensionCore.col7[11]=bb_vb.g_inspector.m_FLANGE;
		// Thread designation for the report: metric as list text, x and the pitch, such as M24x
		// 3.0; imperial as list text, a dash, the tpi and UN, so a tpi of 8 shows as 8.0.
		if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
			BoltTensionCore.col7[20]=bb_vb.g_inspector.m_act_bolt_list+"x "+String.valueOf(bb_vb.g_inspector.m_aol_tpi);
			BoltTensionCore.col7[14]=bb_vb.g_inspector.m_act_bolt_list+"x "+String.valueOf(bb_vb.g_inspector.m_aol_tpi);
		}else{
			BoltTensionCore.col7[20]=bb_vb.g_inspector.m_act_bolt_list+"-"+String.valueOf(bb_vb.g_inspector.m_aol_tpi)+"UN";
			BoltTensionCore.col7[14]=bb_vb.g_inspector.m_act_bolt_list+"-"+String.valueOf(bb_vb.g_inspector.m_aol_tpi)+"UN";
		}
		// MANUAL INPUT needs a stress of at least 1 and a positive bolt count; otherwise both
		// pressures are zeroed and, except in torque-only mode, nothing more is computed.
		if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")==0){
			if((int)bb_vb.g_inspector.m_userboltstress<=0){
				t_ok=false;
			}
			if(bb_vb.g_inspector.m_numbolts<=0){
				t_ok=false;
			}
		}
		if(!t_ok){
			bb_vb.g_inspector.m_pressurea=0;
			bb_vb.g_inspector.m_pressureb=0;
			if(!BoltTensionCore.g_TORQUEONLY){
				return 0;
			}
		}
		BoltTensionCore.col7[30]=String.valueOf(bb_vb.g_inspector.m_aol_tpi);
		if(g_getfloat(String.valueOf(bb_vb.g_inspector.m_Act_bolt))>4.0f){
			bb_vb.g_inspector.m_w22=g_getfloat(String.valueOf(bb_vb.g_inspector.m_Act_bolt))/25.4f;
		}else{
			bb_vb.g_inspector.m_w22=g_getfloat(String.valueOf(bb_vb.g_inspector.m_Act_bolt));
		}
		// Load transfer factor: 1.01 plus diameter over clamp length in inches, never below 1.15.
		// Example: a 1 in bolt over a 101.6 mm clamp gives 1.01 + 1/4 = 1.26; over 254 mm it would
		// be 1.11 and is raised to 1.15, as is the text for a clamp of 0.
		if(bb_vb.g_inspector.m_clamplength>0.0f){
			bb_vb.g_inspector.m_aol_loadtran=String.valueOf(1.01f+bb_vb.g_inspector.m_w22/(bb_vb.g_inspector.m_clamplength/25.4f));
		}else{
			bb_vb.g_inspector.m_aol_loadtran="0.00";
		}
		if(g_getfloat(bb_vb.g_inspector.m_aol_loadtran)<1.15f){
			bb_vb.g_inspector.m_aol_loadtran="1.15";
		}
		bb_vb.g_inspector.m_aol_loadtran=String.valueOf(g_getfloat(bb_vb.g_inspector.m_aol_loadtran));
		bb_vb.g_inspector.m_nuts2=String.valueOf(bb_vb.g_inspector.m_w22*25.4f*2.0f);
		// The extra stud and the yield are refreshed here, before the rows below use
		// m_materialYield for the percent of yield.
		g_calcTool();
		g_calcMaterialYield();
		// t_w26 is the pitch in mm: 25.4 over tpi for imperial sizes and the stored pitch for
		// metric. A t_w26 of 0 skips all results unless torque-only mode is on.
		if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")!=0){
			t_w26=25.4f/g_getfloat(String.valueOf(bb_vb.g_inspector.m_aol_tpi));
		}else{
			t_w26=g_getfloat(String.valueOf(bb_vb.g_inspector.m_aol_tpi));
		}
		if(t_w26!=0.0f || BoltTensionCore.g_TORQUEONLY){
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")!=0){
				bb_vb.g_inspector.m_pitchspare=3.0f*t_w26;
			}else{
				bb_vb.g_inspector.m_pitchspare=g_getfloat(String.valueOf(bb_vb.g_inspector.m_aol_tpi))*3.0f;
			}
			// Stud length in mm: clamp length plus t_Adj diameters plus three pitches, kept to 1
			// decimal. t_Adj is 3, or 2 when m_ratio is 0. Example: a 101.6 mm clamp with a 1 in
			// bolt at 8 tpi gives 101.6 + 76.2 + 9.525 = 187.325, kept as 187.3.
			int t_Adj=3;
			if(bb_vb.g_inspector.m_ratio==0){
				t_Adj=2;
			}
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")!=0){
				bb_vb.g_inspector.m_studlen=g_getfloat(g_dpstring(bb_vb.g_inspector.m_clamplength+(bb_vb.g_inspector.m_Act_bolt*25.4f)*(float)t_Adj+bb_vb.g_inspector.m_pitchspare,1));
			}else{
				bb_vb.g_inspector.m_studlen=g_getfloat(g_dpstring(bb_vb.g_inspector.m_clamplength+bb_vb.g_inspector.m_Act_bolt*(float)t_Adj+bb_vb.g_inspector.m_pitchspare,1));
			}
			// m_tsa must be current before the rows are built; g_k[22] keeps it in mm^2.
			g_calcjTSA();
			BoltTensionCore.g_k[22]=g_getfloat(String.valueOf(bb_vb.g_inspector.m_tsa))*(float)(Math.pow((double)(25.399999618530273),2.0));
			bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(g_getfloat(String.valueOf(bb_vb.g_inspector.m_userboltstress))));
			// Example: 30000 psi with transfer factor 1.26 and m_pressurefactor 1.2 gives g_j rows
			// 33 and 32 of 30000, row 31 of 37800 and row 30 of 45360.
			BoltTensionCore.g_j[33]=g_getfloat(String.valueOf(bb_vb.g_inspector.m_userboltstress));
			BoltTensionCore.g_j[32]=g_getfloat(String.valueOf(bb_vb.g_inspector.m_userboltstress));
			BoltTensionCore.g_j[31]=BoltTensionCore.g_j[33]*g_getfloat(bb_vb.g_inspector.m_aol_loadtran);
			BoltTensionCore.g_j[30]=BoltTensionCore.g_j[31]*bb_vb.g_inspector.m_pressurefactor;
			// 15.4443 turns tons-force per square inch into N/mm^2, so 30000 psi becomes
			// 30000/2240 times 15.4443, about 206.8.
			BoltTensionCore.g_k[33]=BoltTensionCore.g_j[33]/2240.0f*15.4443f;
			BoltTensionCore.g_k[32]=BoltTensionCore.g_k[33];
			BoltTensionCore.g_k[31]=BoltTensionCore.g_k[33]*g_getfloat(bb_vb.g_inspector.m_aol_loadtran);
			BoltTensionCore.g_k[30]=BoltTensionCore.g_k[31]*bb_vb.g_inspector.m_pressurefactor;
			// Load in long tons of 2240 lbf: 30000 psi on 0.612 in^2 is 18360 lbf, about 8.20 t,
			// and g_m turns tons into kN by 9.964, about 81.7.
			BoltTensionCore.g_l[33]=BoltTensionCore.g_j[33]*bb_vb.g_inspector.m_tsa/2240.0f;
			BoltTensionCore.g_l[32]=BoltTensionCore.g_l[33];
			BoltTensionCore.g_l[31]=BoltTensionCore.g_l[33]*g_getfloat(bb_vb.g_inspector.m_aol_loadtran);
			BoltTensionCore.g_l[30]=BoltTensionCore.g_l[31]*bb_vb.g_inspector.m_pressurefactor;
			BoltTensionCore.g_m[33]=BoltTensionCore.g_l[33]*9.964f;
			BoltTensionCore.g_m[32]=BoltTensionCore.g_m[33];
			BoltTensionCore.g_m[31]=BoltTensionCore.g_m[33]*g_getfloat(bb_vb.g_inspector.m_aol_loadtran);
			BoltTensionCore.g_m[30]=BoltTensionCore.g_m[31]*bb_vb.g_inspector.m_pressurefactor;
			// Percent of yield; a yield of 0 gives 0 instead of a division. Example: 30000 over
			// 105000 is 28.6%.
			if(bb_vb.g_inspector.m_materialYield!=0.0f){
				BoltTensionCore.g_n[33]=BoltTensionCore.g_j[33]/bb_vb.g_inspector.m_materialYield*100.0f;
				BoltTensionCore.g_n[32]=BoltTensionCore.g_n[33];
				BoltTensionCore.g_n[31]=BoltTensionCore.g_n[33]*g_getfloat(bb_vb.g_inspector.m_aol_loadtran);
				BoltTensionCore.g_n[30]=BoltTensionCore.g_n[31]*bb_vb.g_inspector.m_pressurefactor;
			}else{
				BoltTensionCore.g_n[33]=0.0f;
				BoltTensionCore.g_n[32]=0.0f;
				BoltTensionCore.g_n[31]=0.0f;
				BoltTensionCore.g_n[30]=0.0f;
			}
			// Decimal places per column: stress 0, N/mm^2, tons and kN 2, percent 1. col3 rows 0
			// to 2 are then replaced by whole lbf, while col3[3] keeps tons.
			for(int t_f=30;t_f<=33;t_f=t_f+1){
				BoltTensionCore.col1[t_f-30]=g_dpstring(BoltTensionCore.g_j[t_f],0);
				BoltTensionCore.col2[t_f-30]=g_dpstring(BoltTensionCore.g_k[t_f],2);
				BoltTensionCore.col3[t_f-30]=g_dpstring(BoltTensionCore.g_l[t_f],2);
				BoltTensionCore.col4[t_f-30]=g_dpstring(BoltTensionCore.g_m[t_f],2);
				BoltTensionCore.col5[t_f-30]=g_dpstring(BoltTensionCore.g_n[t_f],1);
			}
			BoltTensionCore.col3[0]=g_dpstring(BoltTensionCore.g_l[30]*2240.0f,0);
			BoltTensionCore.col3[1]=g_dpstring(BoltTensionCore.g_l[31]*2240.0f,0);
			BoltTensionCore.col3[2]=g_dpstring(BoltTensionCore.g_l[32]*2240.0f,0);
			t_force2=BoltTensionCore.g_m[32];
			t_load=BoltTensionCore.g_n[32];
			t_force=BoltTensionCore.g_l[32];
			t_boltstress=bb_vb.g_inspector.m_userboltstress;
			bb_vb.g_inspector.m_force2=t_force2;
			bb_vb.g_inspector.m_load=t_load;
			bb_vb.g_inspector.m_force=t_force;
			bb_vb.g_inspector.m_boltstress=t_boltstress;
			// g_k[17] is the tool area in mm^2. Pump pressure g_j[26] is the row 31 load in lbf
			// over m_hpa in in^2, and g_j[25] adds m_pressurefactor; dividing by 14.504 gives bar.
			// Example: 37800 psi on 0.612 in^2 is 23134 lbf, which over 2.0 in^2 is about 11567
			// psi or 797 bar. With m_hpa 0 both stay 0.
			BoltTensionCore.g_k[17]=bb_vb.g_inspector.m_hpa*(float)(Math.pow((double)(25.399999618530273),2.0));
			BoltTensionCore.g_j[26]=0.0f;
			BoltTensionCore.g_k[26]=0.0f;
			if(bb_vb.g_inspector.m_hpa>0.0f){
				BoltTensionCore.g_j[26]=BoltTensionCore.g_l[31]*2240.0f/bb_vb.g_inspector.m_hpa;
			}
			BoltTensionCore.g_k[26]=BoltTensionCore.g_j[26]/14.504f;
			BoltTensionCore.g_j[25]=BoltTensionCore.g_j[26]*g_getfloat(String.valueOf(bb_vb.g_inspector.m_pressurefactor));
			BoltTensionCore.g_k[25]=BoltTensionCore.g_j[25]/14.504f;
			BoltTensionCore.col7[2]=g_dpstring(bb_vb.g_inspector.m_tsa,3);
			BoltTensionCore.col7[3]=g_dpstring(bb_vb.g_inspector.m_studlen,2);
			BoltTensionCore.col7[4]="";
			BoltTensionCore.col7[9]="";
			// When m_ratio is 100 the report leaves the g_j[25] pressure blank, so m_pressurea
			// later reads 0 from it.
			if(bb_vb.g_inspector.m_ratio!=100){
				BoltTensionCore.col7[4]=g_dpstring(BoltTensionCore.g_j[25],0);
				BoltTensionCore.col7[9]=g_dpstring(BoltTensionCore.g_j[25]/14.504f,0);
			}
			BoltTensionCore.col7[5]=g_dpstring(BoltTensionCore.g_j[26],0);
			BoltTensionCore.col7[10]=g_dpstring(BoltTensionCore.g_j[26]/14.504f,0);
			BoltTensionCore.col7[6]=g_dpstring(bb_vb.g_inspector.m_materialYield/2240.0f*15.4443f,0);
			BoltTensionCore.col7[7]=g_dpstring(bb_vb.g_inspector.m_tsa*25.4f*25.4f,2);
			BoltTensionCore.col7[8]=g_dpstring(bb_vb.g_inspector.m_studlen/25.4f,2);
			BoltTensionCore.col7[0]=bb_vb.g_inspector.m_Mat_list;
			t_af1=BoltTensionCore.g_l[33]*2240.0f;
			t_af2=bb_vb.g_inspector.m_w22;
			t_af4=bb_vb.g_inspector.m_w22*1.5f+.125f;
			t_af5=bb_vb.g_inspector.m_w22+.125f;
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
				t_af1=BoltTensionCore.g_l[33];
				t_af1=9.964f*t_af1*1000.0f;
				t_af2=bb_vb.g_inspector.m_w22*25.4f;
				t_af4=bb_vb.g_inspector.m_w22*25.4f*1.5f;
				t_af5=bb_vb.g_inspector.m_w22*25.4f+3.0f;
			}else{
				t_af1=BoltTensionCore.g_l[33]*2240.0f;
				t_af2=bb_vb.g_inspector.m_w22;
				t_af4=bb_vb.g_inspector.m_w22*1.5f+.125f;
				t_af5=bb_vb.g_inspector.m_w22+.125f;
			}
			float t_aj14;
			float t_aj13;
			// Torque in both units: metric formulas return N.m, divided by 1.35582 for ft-lbf;
			// imperial ones give ft-lbf, the friction result being in-lbf and so taken times 1/12,
			// then multiplied by 1.35582 for N.m. The friction formula takes t_af1 as force, in N
			// for metric (tons times 9964) and lbf for imperial.
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
				if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
					t_aj14=g_gettorqueK(bb_vb.g_inspector.m_userboltstress);
				}else{
					t_aj14=g_gettorque(t_af1);
				}
				t_aj13=t_aj14/1.35582f;
			}else{
				if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
					t_aj13=g_gettorqueK(bb_vb.g_inspector.m_userboltstress);
				}else{
					t_aj13=g_gettorque(t_af1)*.083333336f;
				}
				t_aj14=t_aj13*1.35582f;
			}
			// col6 holds ft-lbf, N.m, and either the K factor text or the lube name, following the
			// torque rule.
			BoltTensionCore.col6[0]=g_dpstring(t_aj13,2);
			BoltTensionCore.col6[1]=g_dpstring(t_aj14,2);
			if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
				BoltTensionCore.col6[2]=BoltTensionCore.kfact.m_text;
			}else{
				BoltTensionCore.col6[2]=BoltTensionCore.lubeCombo.m_text;
			}
			// m_torque is read back from the rounded ft-lbf text. With a wrench torque factor the
			// pump pressure is torque over factor in psi, times 0.0689476 for bar; example 306
			// over 0.5 is 612 psi, about 42 bar. A factor of 0 leaves both pump texts untouched.
			bb_vb.g_inspector.m_torque=g_getfloat(BoltTensionCore.col6[0]);
			if(bb_vb.g_inspector.m_torque_factor>0.0f){
				bb_vb.g_inspector.m_pumppressure=bb_vb.g_inspector.m_torque/bb_vb.g_inspector.m_torque_factor;
				BoltTensionCore.pumpPsi.m_text=g_dpstring(bb_vb.g_inspector.m_pumppressure,0);
				BoltTensionCore.pumpBar.m_text=g_dpstring(bb_vb.g_inspector.m_pumppressure*.0689476f,0);
			}
			BoltTensionCore.col7[39]="";
			BoltTensionCore.col7[42]="";
			BoltTensionCore.col7[38]="";
			BoltTensionCore.col7[41]="";
			BoltTensionCore.col7[40]="";
			BoltTensionCore.col7[43]="";
			if(g_getfloat(BoltTensionCore.col7[41])<100.0f){
			}
			if(g_getfloat(BoltTensionCore.col7[42])<100.0f){
			}
			if(g_getfloat(BoltTensionCore.col7[38])<100.0f){
			}
			BoltTensionCore.col7[15]=String.valueOf(bb_vb.g_inspector.m_numbolts);
			BoltTensionCore.col7[16]=String.valueOf(bb_vb.g_inspector.m_ratio);
			BoltTensionCore.col7[18]=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_clamplength))/25.4f,3);
			BoltTensionCore.col7[19]=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_clamplength)),2);
			BoltTensionCore.col7[21]=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_hpa)),3);
			BoltTensionCore.col7[22]=g_dpstring(g_getfloat(String.valueOf(BoltTensionCore.g_k[17])),2);
			BoltTensionCore.col7[17]=bb_vb.g_inspector.m_act_bolt_list;
			BoltTensionCore.col7[1]=BoltTensionCore.col7[0];
			BoltTensionCore.col7[29]=String.valueOf(bb_vb.g_inspector.m_numbolts);
			BoltTensionCore.col7[23]=String.valueOf(bb_vb.g_inspector.m_materialYield);
			BoltTensionCore.col7[24]=g_clip(BoltTensionCore.col7[6]);
			BoltTensionCore.col7[25]=g_clip(BoltTensionCore.col7[2]);
			BoltTensionCore.col7[26]=g_clip(BoltTensionCore.col7[7]);
			BoltTensionCore.col7[27]=g_clip(BoltTensionCore.col7[3]);
			BoltTensionCore.col7[28]=g_clip(BoltTensionCore.col7[8]);
			BoltTensionCore.col7[44]=BoltTensionCore.col7[31]+" psi";
			BoltTensionCore.col7[45]=BoltTensionCore.col7[32]+" bar";
			// Tensioner pressures as whole psi for the checks below; blank text gives 0.
			bb_vb.g_inspector.m_pressurea=g_getint(BoltTensionCore.col7[4]);
			bb_vb.g_inspector.m_pressureb=g_getint(BoltTensionCore.col7[5]);
			// Flags above 95% of yield: g_info[0] for row 30, skipped at 100%, [1] for row 31 and
			// [2] for row 32; torque-only mode checks row 32 alone. [3] and [4] flag the two pump
			// pressures above the working-pressure limit.
			if(BoltTensionCore.g_TORQUEONLY){
				if(g_getfloat(BoltTensionCore.col5[2])>95.0f){
					BoltTensionCore.g_info[2]=1;
				}
			}else{
				if(bb_vb.g_inspector.m_ratio!=100){
					if(g_getfloat(BoltTensionCore.col5[0])>95.0f){
						BoltTensionCore.g_info[0]=1;
					}
				}
				if(g_getfloat(BoltTensionCore.col5[1])>95.0f){
					BoltTensionCore.g_info[1]=1;
				}
				if(g_getfloat(BoltTensionCore.col5[2])>95.0f){
					BoltTensionCore.g_info[2]=1;
				}
			}
			if(bb_vb.g_inspector.m_ratio!=100 && g_getfloat(String.valueOf(bb_vb.g_inspector.m_pressurea))>bb_vb.g_inspector.m_override_wp){
				BoltTensionCore.g_info[3]=1;
			}
			if(g_getfloat(String.valueOf(bb_vb.g_inspector.m_pressureb))>bb_vb.g_inspector.m_override_wp){
				BoltTensionCore.g_info[4]=1;
			}
			// Refills the tightening fields from this result, text and value, so the next
			// g_runcalc can read them back in any entry mode: torque in ft-lbf in tight1, force in
			// lbf in tight3, percent of yield in tight5 and stress in psi in tight6, with tight2,
			// tight4 and tight7 cleared.
			BoltTensionCore.tight1.m_value=g_getfloat(String.valueOf(bb_vb.g_inspector.m_torque));
			BoltTensionCore.tight1.m_text=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_torque)),2);
			BoltTensionCore.tight2.m_text="";
			BoltTensionCore.tight2.m_value=0.0f;
			BoltTensionCore.tight3.m_text=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_force))*2240.0f,0);
			BoltTensionCore.tight3.m_value=g_getfloat(String.valueOf(bb_vb.g_inspector.m_force))*2240.0f;
			BoltTensionCore.tight4.m_text="";
			BoltTensionCore.tight4.m_value=0.0f;
			BoltTensionCore.tight6.m_text=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_userboltstress)),0);
			BoltTensionCore.tight6.m_value=g_getfloat(String.valueOf(bb_vb.g_inspector.m_userboltstress));
			BoltTensionCore.tight7.m_text="";
			BoltTensionCore.tight7.m_value=0.0f;
			BoltTensionCore.tight5.m_text=g_dpstring(g_getfloat(String.valueOf(bb_vb.g_inspector.m_load)),1);
			BoltTensionCore.tight5.m_value=g_getfloat(String.valueOf(bb_vb.g_inspector.m_load));
			c_page5.m_Refresh();
		}
		return 0;
	}
	/**
	 * Turns the active tightening entry into m_userboltstress and reruns the calculation.
	 * m_userboltstressCalc picks the source: 0 the typed torque, 1 force in lbf (tight3) or kN
	 * (tight4), 2 percent of yield (tight5), 3 stress in psi (tight6) or N/mm^2 (tight7). A
	 * positive m_value wins over the text of the same field. Afterwards the mode is 3, so the next
	 * run starts from the stress g_calc writes into tight6.
	 */
	static public int g_runcalc(){
		BoltTensionCore.currentSide=2;
		FxAnimator.g_oFX_MoveTo(BoltTensionCore.g_sidebox,BoltTensionCore.currentSide*90,BoltTensionCore.g_sh-56,4,4,-1,0,0,0);
		bb_vb.g_inspector.m_override_wp=(int)g_getfloat(BoltTensionCore.g_mwp.m_text);
		float t_vl;
		if(bb_vb.g_inspector.m_userboltstressCalc==0){
			// In torque-only mode g_makevars rebuilds the wrench list, whose g_calc refills
			// pumpEntryP1 from the previous stress, so the typed torque is kept across it.
			String t_typed=BoltTensionCore.pumpEntryP1.m_text;
			g_makevars();
			BoltTensionCore.pumpEntryP1.m_text=t_typed;
			// The torque is turned into a stress through m_tsa, so it must be worked out first.
			g_calcjTSA();
			if(g_getfloat(BoltTensionCore.tight1.m_text)>0.0f){
				if(BoltTensionCore.tight1.m_value>0.0f){
					t_vl=BoltTensionCore.tight1.m_value;
				}else{
					t_vl=g_getfloat(BoltTensionCore.tight1.m_text);
				}
			}else{
				if(BoltTensionCore.tight1.m_value>0.0f){
					t_vl=BoltTensionCore.tight1.m_value;
				}else{
					t_vl=g_getfloat(BoltTensionCore.tight2.m_text);
				}
			}
			g_process_user_torque();
		}
		// Force is divided by m_tsa, so the area is worked out first.
		if(bb_vb.g_inspector.m_userboltstressCalc==1){
			g_calcjTSA();
			if(g_getfloat(BoltTensionCore.tight3.m_text)>0.0f){
				if(BoltTensionCore.tight3.m_value>0.0f){
					bb_vb.g_inspector.m_userboltstress=BoltTensionCore.tight3.m_value/bb_vb.g_inspector.m_tsa;
				}else{
					bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(g_getfloat(BoltTensionCore.tight3.m_text)/bb_vb.g_inspector.m_tsa));
				}
			}else{
				if(BoltTensionCore.tight4.m_value>0.0f){
					// kN to stress: divide by 9.964 for tons, times 2240 for lbf, over m_tsa.
					// Example: 100 kN on 0.612 in^2 gives about 36730 psi.
					bb_vb.g_inspector.m_userboltstress=BoltTensionCore.tight4.m_value/9.964f/bb_vb.g_inspector.m_tsa*2240.0f;
				}else{
					bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(g_getfloat(BoltTensionCore.tight4.m_text)/9.964f/bb_vb.g_inspector.m_tsa*2240.0f));
				}
			}
			BoltTensionCore.g_aol_defined="";
		}
		// Percent of yield needs a fresh yield. Example: 80 at a yield of 105000 gives 84000 psi.
		if(bb_vb.g_inspector.m_userboltstressCalc==2){
			g_calcMaterialYield();
			if(BoltTensionCore.tight5.m_value>0.0f){
				bb_vb.g_inspector.m_userboltstress=BoltTensionCore.tight5.m_value*bb_vb.g_inspector.m_materialYield/100.0f;
			}else{
				bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(bb_vb.g_inspector.m_materialYield*(g_getfloat(BoltTensionCore.tight5.m_text)/100.0f)));
			}
			BoltTensionCore.g_aol_defined="";
		}
		// tight6 is tried first and tight7 only when tight6 is not positive; when neither is, the
		// stress stays 0.
		if(bb_vb.g_inspector.m_userboltstressCalc==3){
			bb_vb.g_inspector.m_userboltstress=0.0f;
			if(g_getfloat(BoltTensionCore.tight6.m_text)>0.0f){
				if(BoltTensionCore.tight6.m_value>0.0f){
					bb_vb.g_inspector.m_userboltstress=BoltTensionCore.tight6.m_value;
				}else{
					bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(g_getfloat(BoltTensionCore.tight6.m_text)));
				}
			}else{
				if(g_getfloat(BoltTensionCore.tight7.m_text)>0.0f){
					if(BoltTensionCore.tight7.m_value>0.0f){
						// N/mm^2 to psi: 200 becomes 200/15.4443 times 2240, about 29007.
						bb_vb.g_inspector.m_userboltstress=BoltTensionCore.tight7.m_value/15.4443f*2240.0f;
					}else{
						bb_vb.g_inspector.m_userboltstress=g_getfloat(String.valueOf(g_getfloat(BoltTensionCore.tight7.m_text)/15.4443f*2240.0f));
					}
				}
			}
			BoltTensionCore.g_aol_defined="";
		}
		// Only a positive result replaces the default that g_setslide restores.
		if(bb_vb.g_inspector.m_userboltstress>0.0f){
			bb_vb.g_inspector.m_def_userboltstress=bb_vb.g_inspector.m_userboltstress;
		}
		bb_vb.g_inspector.m_userboltstressCalc=3;
		g_makevars();
		g_calc();
		// Bar heights for the three percent rows on a 538-unit scale whose zero sits at y 698.
		// Example: 80% gives 430, so the bar top is at 268.
		BoltTensionCore.paY=(int)(g_getfloat(BoltTensionCore.col5[0])/100.0f*538.0f);
		BoltTensionCore.pbY=(int)(g_getfloat(BoltTensionCore.col5[1])/100.0f*538.0f);
		BoltTensionCore.pcY=(int)(g_getfloat(BoltTensionCore.col5[2])/100.0f*538.0f);
		BoltTensionCore.paY=698-BoltTensionCore.paY;
		BoltTensionCore.pbY=698-BoltTensionCore.pbY;
		BoltTensionCore.pcY=698-BoltTensionCore.pcY;
		return 0;
	}
	/**
	 * Sets the size fields from a size-list name. An inch name sets m_Act_bolt and m_defaultbolt
	 * both to the inch size; a metric name sets m_Act_bolt to the mm size and m_defaultbolt to the
	 * inch size on the same row, so m_defaultbolt is always in inches. The pitch text is copied to
	 * m_defaultPitch. An unknown name changes nothing.
	 */
	static public int g_LookupBoltSize(String t_lookup){
		for(int t_t=0;t_t<=BoltTensionCore.g_numsizes;t_t=t_t+1){
			if(bb_vb.g_sizes[t_t].m_actFriendly.compareTo(t_lookup)==0){
				bb_vb.g_inspector.m_Act_bolt=g_getfloat(String.valueOf(bb_vb.g_sizes[t_t].m_act));
				bb_vb.g_inspector.m_defaultbolt=bb_vb.g_inspector.m_Act_bolt;
				bb_vb.g_inspector.m_defaultPitch=g_getfloat(BoltTensionCore.g_aol_tpi.m_text);
				break;
			}else{
				if(bb_vb.g_sizes[t_t].m_friendly.compareTo(t_lookup)==0){
					bb_vb.g_inspector.m_Act_bolt=g_getfloat(String.valueOf(bb_vb.g_sizes[t_t].m_actm));
					bb_vb.g_inspector.m_defaultbolt=g_getfloat(String.valueOf(bb_vb.g_sizes[t_t].m_act));
					bb_vb.g_inspector.m_defaultPitch=g_getfloat(BoltTensionCore.g_aol_tpi.m_text);
					break;
				}
			}
		}
		return 0;
	}
	/**
	 * Fills the pitch field for a size name and then the tool or flange row. Nothing happens while
	 * no spec is chosen (-1). An inch name gives its threads per inch, a metric name its pitch,
	 * and a trailing .0 is dropped, so 8.0 shows as 8. m_aol_tpi is set to -1 until g_makevars or
	 * g_calcjTSA reads the field again.
	 */
	static public int g_lookuptpi(String t_bolt){
		if(bb_vb.g_inspector.m_FlangespecNum!=-1){
			bb_vb.g_inspector.m_aol_tpi=-1.0f;
			for(int t_t4=0;t_t4<=BoltTensionCore.g_numsizes;t_t4=t_t4+1){
				if(bb_vb.g_sizes[t_t4].m_actFriendly.compareTo(t_bolt)==0){
					BoltTensionCore.g_aol_tpi.m_text=String.valueOf(bb_vb.g_sizes[t_t4].m_itpi);
					break;
				}else{
					if(bb_vb.g_sizes[t_t4].m_friendly.compareTo(t_bolt)==0){
						BoltTensionCore.g_aol_tpi.m_text=String.valueOf(bb_vb.g_sizes[t_t4].m_mtpi);
						break;
					}
				}
			}
			if(c_OVINE.m_Right(BoltTensionCore.g_aol_tpi.m_text,2).compareTo(".0")==0){
				BoltTensionCore.g_aol_tpi.m_text=c_OVINE.m_Left(BoltTensionCore.g_aol_tpi.m_text,BoltTensionCore.g_aol_tpi.m_text.length()-2);
			}
			// Tool-table mode (spec 0) takes the first ctst row of this size as m_tool.
			if(bb_vb.g_inspector.m_FlangespecNum==0){
				g_LookupBoltSize(t_bolt);
				for(int t_g=1;t_g<=BoltTensionCore.g_toolcount;t_g=t_g+1){
					if(bb_vb.g_tooltable[t_g].m_dia==bb_vb.g_inspector.m_Act_bolt){
						bb_vb.g_inspector.m_tool=bb_vb.g_tooltable[t_g].m_tool;
						break;
					}
				}
			}else{
				g_LookupBoltSize(t_bolt);
				for(int t_t=1;t_t<=250;t_t=t_t+1){
					// Finds the flange row (1 to 250) by name, stores it as m_CurrentFlange, copies its
					// bolt count, then reloads the default stress.
					if(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_t].m_name.compareTo(bb_vb.g_inspector.m_FLANGE)==0){
						bb_vb.g_inspector.m_CurrentFlange=t_t;
						g_LookupBoltSize(t_bolt);
						BoltTensionCore.g_numbolts.m_text=String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_t].m_numbolts);
						g_boltstress();
						break;
					}
				}
			}
		}
		return 0;
	}
	static public int g_lookuptool(){
		g_makevars();
		return 0;
	}
	/**
	 * Refills a combo from a loaded table picked by key. SIZES lists every inch name, then every
	 * metric name, leaving out names that begin with 99; MATERIAL, LUBE and COEFF list names up to
	 * the first empty one, and LUBE and COEFF give the same list. An unknown key leaves the combo
	 * empty.
	 */
	static public int g_populate(c_comboboxtype t_cb,String t_txt){
		t_cb.p_clear();
		if(t_txt.compareTo("SIZES")==0){
			for(int t_t4=0;t_t4<=BoltTensionCore.g_numsizes;t_t4=t_t4+1){
				if(c_OVINE.m_Left(bb_vb.g_sizes[t_t4].m_actFriendly,2).compareTo("99")!=0){
					t_cb.p_additem(bb_vb.g_sizes[t_t4].m_actFriendly);
				}
			}
			for(int t_t42=0;t_t42<=BoltTensionCore.g_numsizes;t_t42=t_t42+1){
				if(c_OVINE.m_Left(bb_vb.g_sizes[t_t42].m_friendly,2).compareTo("99")!=0){
					t_cb.p_additem(bb_vb.g_sizes[t_t42].m_friendly);
				}
			}
		}
		if(t_txt.compareTo("MATERIAL")==0){
			for(int t_t=0;t_t<=bb_vb.g_materialcount;t_t=t_t+1){
				if(bb_vb.g_Material[t_t].m_name.compareTo("")==0){
					break;
				}
				t_cb.p_additem(bb_vb.g_Material[t_t].m_name);
			}
		}
		if(t_txt.compareTo("LUBE")==0){
			for(int t_t2=0;t_t2<=bb_vb.g_lubecount;t_t2=t_t2+1){
				if(bb_vb.g_lube[t_t2].m_name.compareTo("")==0){
					break;
				}
				t_cb.p_additem(bb_vb.g_lube[t_t2].m_name);
			}
		}
		if(t_txt.compareTo("COEFF")==0){
			for(int t_t3=0;t_t3<=bb_vb.g_lubecount;t_t3=t_t3+1){
				if(bb_vb.g_lube[t_t3].m_name.compareTo("")==0){
					break;
				}
				t_cb.p_additem(bb_vb.g_lube[t_t3].m_name);
			}
		}
		return 0;
	}
	/**
	 * Adds bolt-size names to g_act_bolt_list without repeats, then selects item 0; the list is
	 * not cleared here. Torque-only mode adds the metric name of the first of sizes 0 to 30 whose
	 * inch size equals m_Act_bolt, so g_sizes must hold at least 31 entries. Otherwise, for each
	 * ctst row of the chosen tool, it adds the metric name of the first size whose inch or mm size
	 * equals the row's diameter, stopping at the first row with an empty tool name.
	 */
	static public int g_populateBoltList(){
		boolean t_ok;
		int t_t4;
		int t_t42;
		g_makevars();
		if(BoltTensionCore.g_TORQUEONLY){
			for(t_t4=0;t_t4<=30;t_t4=t_t4+1){
				if(bb_vb.g_sizes[t_t4].m_act==bb_vb.g_inspector.m_Act_bolt){
					int t_hh;
					t_ok=true;
					for(t_hh=0;t_hh<=BoltTensionCore.g_act_bolt_list.p_ListCount()-1;t_hh=t_hh+1){
						if(BoltTensionCore.g_act_bolt_list.p_List(t_hh).compareTo(bb_vb.g_sizes[t_t4].m_friendly)==0){
							t_ok=false;
							break;
						}
					}
					if(t_ok){
						BoltTensionCore.g_act_bolt_list.p_additem(bb_vb.g_sizes[t_t4].m_friendly);
					}
					break;
				}
			}
		}else{
			if(bb_vb.g_inspector.m_tool.compareTo("")!=0){
				for(int t_g2=1;t_g2<=BoltTensionCore.g_toolcount;t_g2=t_g2+1){
					if(bb_vb.g_tooltable[t_g2].m_tool.compareTo("")==0){
						break;
					}else{
						if(bb_vb.g_tooltable[t_g2].m_tool.compareTo(bb_vb.g_inspector.m_tool)==0){
							for(t_t42=0;t_t42<=BoltTensionCore.g_numsizes;t_t42=t_t42+1){
								if(bb_vb.g_sizes[t_t42].m_act==bb_vb.g_tooltable[t_g2].m_dia){
									int t_hh2;
									t_ok=true;
									for(t_hh2=0;t_hh2<=BoltTensionCore.g_act_bolt_list.p_ListCount()-1;t_hh2=t_hh2+1){
										if(BoltTensionCore.g_act_bolt_list.p_List(t_hh2).compareTo(bb_vb.g_sizes[t_t42].m_friendly)==0){
											t_ok=false;
										}
									}
									if(t_ok){
										BoltTensionCore.g_act_bolt_list.p_additem(bb_vb.g_sizes[t_t42].m_friendly);
									}
									break;
								}else{
									if(bb_vb.g_sizes[t_t42].m_actm==bb_vb.g_tooltable[t_g2].m_dia){
										int t_hh3;
										t_ok=true;
										for(t_hh3=0;t_hh3<=BoltTensionCore.g_act_bolt_list.p_ListCount()-1;t_hh3=t_hh3+1){
											if(BoltTensionCore.g_act_bolt_list.p_List(t_hh3).compareTo(bb_vb.g_sizes[t_t42].m_friendly)==0){
												t_ok=false;
											}
										}
										if(t_ok){
											BoltTensionCore.g_act_bolt_list.p_additem(bb_vb.g_sizes[t_t42].m_friendly);
										}
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		BoltTensionCore.g_act_bolt_list.m_ListIndex=0;
		return 0;
	}
	/**
	 * Works out the clamp length from the current flange row: side 1 gets the WN or SW thickness,
	 * side 2 the WN, SW or BL one, an RF or RTJ face adds its figure to both sides, and the gasket
	 * gap is added once. Each part is rounded to 2 places first. Example: WN 50.8 each side, RF
	 * 1.6 and gasket 3.2 give 52.4 + 52.4 + 3.2 = 108.0 mm, shown as 4.25 in. m_FlangespecNum and
	 * m_CurrentFlange must point at a loaded row.
	 */
	static public int calcClamp(){
		bb_vb.g_inspector.m_clamp1=0.0f;
		bb_vb.g_inspector.m_clamp2=0.0f;
		if(bb_vb.g_inspector.m_flange1.compareTo("WN")==0){
			bb_vb.g_inspector.m_clamp1=g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_wn)),2));
		}
		if(bb_vb.g_inspector.m_flange1.compareTo("SW")==0){
			bb_vb.g_inspector.m_clamp1=g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_sw)),2));
		}
		if(bb_vb.g_inspector.m_flange2.compareTo("WN")==0){
			bb_vb.g_inspector.m_clamp2=g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_wn)),2));
		}
		if(bb_vb.g_inspector.m_flange2.compareTo("SW")==0){
			bb_vb.g_inspector.m_clamp2=g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_sw)),2));
		}
		if(bb_vb.g_inspector.m_flange2.compareTo("BL")==0){
			bb_vb.g_inspector.m_clamp2=g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_bl)),2));
		}
		if(bb_vb.g_inspector.m_spacer.compareTo("RF")==0){
			bb_vb.g_inspector.m_clamp1=bb_vb.g_inspector.m_clamp1+g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_rf)),2));
			bb_vb.g_inspector.m_clamp2=bb_vb.g_inspector.m_clamp2+g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_rf)),2));
		}
		if(bb_vb.g_inspector.m_spacer.compareTo("RTJ")==0){
			bb_vb.g_inspector.m_clamp1=bb_vb.g_inspector.m_clamp1+g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_rtj)),2));
			bb_vb.g_inspector.m_clamp2=bb_vb.g_inspector.m_clamp2+g_getfloat(g_dpstring(g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_rtj)),2));
		}
		bb_vb.g_inspector.m_gasket=g_getfloat(String.valueOf(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][bb_vb.g_inspector.m_CurrentFlange].m_gasketgap));
		BoltTensionCore.clampLenMm.m_text=g_dpstring(bb_vb.g_inspector.m_clamp1+bb_vb.g_inspector.m_clamp2+bb_vb.g_inspector.m_gasket,3);
		BoltTensionCore.clampLenIn.m_text=g_dpstring((bb_vb.g_inspector.m_clamp1+bb_vb.g_inspector.m_clamp2+bb_vb.g_inspector.m_gasket)/25.4f,2);
		bb_vb.g_inspector.m_clamplength=LangUtil.parseFloat(String.valueOf(g_dpstring(bb_vb.g_inspector.m_clamp1+bb_vb.g_inspector.m_clamp2+bb_vb.g_inspector.m_gasket,2)).trim());
		return 0;
	}
	/**
	 * Rebuilds the tools-per-set list as the bolt count at 100%, half at 50% and a quarter at 25%,
	 * each rounded half up, and reselects the previous index. Example: 10 bolts give 10 (100%), 5
	 * (50%) and 3 (25%), since 2.5 rounds to 3. g_makevars reads both the number and the percent
	 * tag back from this text.
	 */
	static public int g_ratio(){
		int t_old=BoltTensionCore.g_numtools.m_ListIndex;
		BoltTensionCore.g_numtools.p_clear();
		BoltTensionCore.g_numtools.p_additem(g_dpstring(g_getfloat(BoltTensionCore.g_numbolts.m_text),0)+" (100%)");
		BoltTensionCore.g_numtools.p_additem(g_dpstring(g_getfloat(BoltTensionCore.g_numbolts.m_text)/2.0f,0)+" (50%)");
		BoltTensionCore.g_numtools.p_additem(g_dpstring(g_getfloat(BoltTensionCore.g_numbolts.m_text)/4.0f,0)+" (25%)");
		BoltTensionCore.g_numtools.p_setitem(t_old);
		return 0;
	}
	/**
	 * Fills the pressure fields from the chosen tool. With no tensioner, meaning torque-only mode,
	 * no selection or SPECIAL TENSIONER, the area, working pressure, tool and torque factor are
	 * cleared. A chosen tensioner takes its area to 3 places and its working pressure from
	 * g_tooldata at the list index, then the ratio list is rebuilt and m_tool set. SPECIAL
	 * TENSIONER makes both fields editable and restores the stored special values; any other
	 * choice locks them.
	 */
	static public int g_showtooldata(){
		if(BoltTensionCore.g_TORQUEONLY || BoltTensionCore.g_toollist.m_ListIndex==-1 || BoltTensionCore.g_toollist.m_text.compareTo("SPECIAL TENSIONER")==0){
			BoltTensionCore.g_hpa.m_text="";
			BoltTensionCore.g_mwp.m_text="";
			bb_vb.g_inspector.m_override_wp=0;
			bb_vb.g_inspector.m_tool="";
			bb_vb.g_inspector.m_torque_factor=0.0f;
			BoltTensionCore.pumpPsi.m_text="";
			BoltTensionCore.pumpBar.m_text="";
			if(BoltTensionCore.g_TORQUEONLY && BoltTensionCore.g_toollist.m_ListIndex!=-1 && BoltTensionCore.g_toollist.m_text.compareTo("HAND WRENCH")!=0){
				// A powered wrench is matched on the first 9 characters of tool name, space and
				// torque text, the same form g_lookuptool2 gives its items; the first match sets
				// m_torque_factor and g_calc reruns for the pump pressure.
				for(int t_t=0;t_t<=bb_vb.g_NUMBEROFTORQUETOOLS;t_t=t_t+1){
					String t_tmp=c_OVINE.m_Left(bb_vb.g_torquedata[t_t].m_tool+" "+bb_vb.g_torquedata[t_t].m_torque_txt1,9);
					if(c_OVINE.m_Left(BoltTensionCore.g_toollist.m_text,9).compareTo(t_tmp)==0){
						bb_vb.g_inspector.m_torque_factor=bb_vb.g_torquedata[t_t].m_torque_factor;
						break;
					}
				}
				g_calc();
			}
		}else{
			bb_vb.g_inspector.m_torque_factor=0.0f;
			BoltTensionCore.g_hpa.m_text=g_dpstring(bb_vb.g_tooldata[BoltTensionCore.g_toollist.m_ListIndex].m_tpa,3);
			BoltTensionCore.g_mwp.m_text=g_dpstring(bb_vb.g_tooldata[BoltTensionCore.g_toollist.m_ListIndex].m_wp,0);
			bb_vb.g_inspector.m_override_wp=(int)bb_vb.g_tooldata[BoltTensionCore.g_toollist.m_ListIndex].m_wp;
			g_ratio();
			bb_vb.g_inspector.m_tool=BoltTensionCore.g_toollist.m_text;
		}
		if(BoltTensionCore.g_toollist.m_text.compareTo("SPECIAL TENSIONER")==0){
			BoltTensionCore.g_mwp.m_canedit=true;
			BoltTensionCore.g_hpa.m_canedit=true;
			BoltTensionCore.g_mwp.isEnabled=true;
			BoltTensionCore.g_hpa.isEnabled=true;
			BoltTensionCore.g_hpa.m_text=BoltTensionCore.specialHpa;
			BoltTensionCore.g_mwp.m_text=BoltTensionCore.specialMwp;
		}else{
			BoltTensionCore.g_mwp.m_canedit=false;
			BoltTensionCore.g_hpa.m_canedit=false;
			BoltTensionCore.g_mwp.isEnabled=false;
			BoltTensionCore.g_hpa.isEnabled=false;
		}
		return 0;
	}
	/**
	 * Rebuilds g_toollist for the current bolt and keeps the previous choice when it is still
	 * listed. Tensioner mode, when a size is set, lists each ctst tool of that size and builds its
	 * g_tooldata entry. Torque-only mode lists HAND WRENCH and, when a stress is set, every wrench
	 * able to give the needed torque. Either branch, once it has built a list, fires the list's
	 * click handler and then g_showtooldata.
	 */
	static public int g_lookuptool2(){
		boolean t_ok;
		bb_vb.g_toolbank=0;
		String t_old=BoltTensionCore.g_toollist.m_text;
		BoltTensionCore.g_toollist.p_clear();
		if(!BoltTensionCore.g_TORQUEONLY){
			if(bb_vb.g_inspector.m_Act_bolt>0.0f){
				for(int t_g=1;t_g<=BoltTensionCore.g_toolcount;t_g=t_g+1){
					if(bb_vb.g_tooltable[t_g].m_dia==bb_vb.g_inspector.m_Act_bolt){
						BoltTensionCore.g_toollist.p_additem(bb_vb.g_tooltable[t_g].m_tool);
						// Tool area is stored in mm^2 and converted to in^2 at 3 places; every
						// ctst tensioner gets a working pressure of 21750.
						float t_area=bb_vb.g_tooltable[t_g].m_area/(float)(Math.pow((double)(25.399999618530273),2.0));
						bb_vb.g_tooldata[bb_vb.g_toolbank].htt=bb_vb.g_tooltable[t_g].m_tool;
						bb_vb.g_tooldata[bb_vb.g_toolbank].m_tpa=LangUtil.parseFloat(String.valueOf(g_dpstring(t_area,3)).trim());
						bb_vb.g_tooldata[bb_vb.g_toolbank].m_wp=21750.0f;
						bb_vb.g_tooldata[bb_vb.g_toolbank].bsize=String.valueOf(bb_vb.g_tooltable[t_g].m_dia);
						bb_vb.g_tooldata[bb_vb.g_toolbank].ttype="CTST";
						bb_vb.g_toolbank=bb_vb.g_toolbank+1;
					}
				}
				t_ok=false;
				if(t_old.compareTo("")!=0){
					for(int t_t=0;t_t<=BoltTensionCore.g_toollist.p_ListCount()-1;t_t=t_t+1){
						if(BoltTensionCore.g_toollist.p_List(t_t).compareTo(t_old)==0){
							BoltTensionCore.g_toollist.p_setitem(t_t);
							t_ok=true;
							break;
						}
					}
				}
				if(!t_ok){
					BoltTensionCore.g_toollist.p_setitem(0);
				}
				BoltTensionCore.g_toollist.p_Onclick();
				g_showtooldata();
			}
		}else{
			String t_t_wrench;
			// Writes back the calculator text for m_Option1, the reverse of the mapping in
			// g_makevars.
			if(bb_vb.g_inspector.m_Option1==1){
				BoltTensionCore.g_CALCULATOR.m_text="Minor Dia Area (BS1580/BS3643)";
			}
			if(bb_vb.g_inspector.m_Option1==3){
				BoltTensionCore.g_CALCULATOR.m_text="Minor Dia Area (ASME PCC-1)";
			}
			if(bb_vb.g_inspector.m_Option1==0){
				BoltTensionCore.g_CALCULATOR.m_text="Tensile Stress Area (BS1580/BS3643)";
			}
			if(bb_vb.g_inspector.m_Option1==2){
				BoltTensionCore.g_CALCULATOR.m_text="Tensile Stress Area (ASME PCC-1)";
			}
			// HAND WRENCH is always item 0, so it stays available when no powered wrench fits.
			BoltTensionCore.g_toollist.p_additem("HAND WRENCH");
			if(bb_vb.g_inspector.m_userboltstress!=0.0f){
				float t_ww3=bb_vb.g_inspector.m_Act_bolt;
				if(t_ww3>4.0f){
					t_ww3=t_ww3/25.4f;
				}
				g_calcjTSA();
				// Needed bolt force: stress times m_tsa in tons, then in N for metric or lbf for
				// imperial, as g_gettorque expects. The torque t_vv ends in ft-lbf in both
				// branches, and the g_gettorque and g_gettorqueK calls also refresh the g_af
				// across-flats label read below.
				float t_stu1=bb_vb.g_inspector.m_userboltstress*bb_vb.g_inspector.m_tsa/2240.0f;
				float t_stu_af;
				if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
					t_stu_af=t_stu1*9964.02f;
				}else{
					t_stu_af=t_stu1*2240.0f;
				}
				if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
					if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
						t_stu_af=g_gettorqueK(bb_vb.g_inspector.m_userboltstress);
					}else{
						t_stu_af=g_gettorque(t_stu_af);
					}
					t_stu_af=t_stu_af/1.35582f;
				}else{
					if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
						t_stu_af=g_gettorqueK(bb_vb.g_inspector.m_userboltstress);
					}else{
						t_stu_af=g_gettorque(t_stu_af)*.083333336f;
					}
				}
				float t_vv=t_stu_af;
				// Drops the two-letter unit from the g_af label and trims, which covers both the
				// spaced and unspaced forms: 36 mm gives 36 and 1.5/8in gives 1.5/8.
				String t_af=c_OVINE.m_Left(BoltTensionCore.g_af.m_text,BoltTensionCore.g_af.m_text.length()-2);
				t_af=String.valueOf(t_af).trim();
				for(int t_g2=0;t_g2<=bb_vb.g_NUMBEROFTORQUETOOLS;t_g2=t_g2+1){
					if(bb_vb.g_torquedata[t_g2].m_tool.compareTo("")==0){
						break;
					}
					// Rows whose tool name contains X fit one size, read from the metric text by
					// m_Mid from position 2 or from the imperial text; other rows give a min and
					// max in the same texts separated by a dash.
					if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("X")!=-1){
						float t_dia;
						if(c_OVINE.m_Left(BoltTensionCore.g_act_bolt_list.m_text,1).compareTo("M")==0){
							t_dia=LangUtil.parseFloat(String.valueOf(c_OVINE.m_Mid(bb_vb.g_torquedata[t_g2].m_torque_metric,2,4)).trim());
						}else{
							t_dia=LangUtil.parseFloat(String.valueOf(bb_vb.g_torquedata[t_g2].m_torque_imperial).trim());
						}
						if(t_dia==bb_vb.g_inspector.m_Act_bolt){
							// A wrench qualifies only if the needed pump pressure, torque over its
							// factor, stays below 10000 and the torque reaches its m_torque_MIN.
							// Example: 306 ft-lbf with a factor of 0.05 needs 6120 and passes;
							// with 0.02 it needs 15300 and fails.
							if(t_vv/bb_vb.g_torquedata[t_g2].m_torque_factor<10000.0f){
								if(t_vv>=bb_vb.g_torquedata[t_g2].m_torque_MIN){
									t_t_wrench=bb_vb.g_torquedata[t_g2].m_tool+" "+bb_vb.g_torquedata[t_g2].m_torque_txt1;
									int t_link=0;
									while(t_link<=bb_vb.g_NUM_OF_LINKS){
										// Finds the link row whose mm size equals the across-flats
										// number or whose size text equals it, then appends the
										// link name for each wrench code 02, 04, 08, 14, 18 or 30
										// found in the tool name.
										if(LangUtil.parseInt(String.valueOf(bb_vb.g_linkdata[t_link].m_sizem).trim())==LangUtil.parseInt(String.valueOf(t_af).trim()) || bb_vb.g_linkdata[t_link].m_size.compareTo(t_af)==0){
											if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("02")!=-1){
												t_t_wrench=t_t_wrench+" "+bb_vb.g_linkdata[t_link].m_link2;
											}
											if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("04")!=-1){
												t_t_wrench=t_t_wrench+" "+bb_vb.g_linkdata[t_link].m_link4;
											}
											if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("08")!=-1){
												t_t_wrench=t_t_wrench+" "+bb_vb.g_linkdata[t_link].m_link8;
											}
											if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("14")!=-1){
												t_t_wrench=t_t_wrench+" "+bb_vb.g_linkdata[t_link].m_link14;
											}
											if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("18")!=-1){
												t_t_wrench=t_t_wrench+" "+bb_vb.g_linkdata[t_link].m_link18;
											}
											if(bb_vb.g_torquedata[t_g2].m_tool.indexOf("30")!=-1){
												t_t_wrench=t_t_wrench+" "+bb_vb.g_linkdata[t_link].m_link30;
											}
											break;
										}
										t_link=t_link+1;
									}
									BoltTensionCore.g_toollist.p_additem(t_t_wrench);
								}
							}
						}
					}else{
						float t_mmin;
						float t_mmax;
						if(c_OVINE.m_Left(bb_vb.g_inspector.m_act_bolt_list,1).compareTo("M")==0){
							String[] t_jj=bb_std_lang.split(bb_vb.g_torquedata[t_g2].m_torque_metric,"-");
							t_mmin=LangUtil.parseFloat(String.valueOf(c_OVINE.m_Mid(t_jj[0],2,4)).trim());
							t_mmax=LangUtil.parseFloat(String.valueOf(c_OVINE.m_Mid(t_jj[1],2,4)).trim());
						}else{
							String[] t_jj2=bb_std_lang.split(bb_vb.g_torquedata[t_g2].m_torque_imperial,"-");
							t_mmin=LangUtil.parseFloat(String.valueOf(t_jj2[0]).trim());
							t_mmax=LangUtil.parseFloat(String.valueOf(t_jj2[1]).trim());
						}
						if(bb_vb.g_inspector.m_Act_bolt>=t_mmin && bb_vb.g_inspector.m_Act_bolt<=t_mmax){
							if(t_vv/bb_vb.g_torquedata[t_g2].m_torque_factor<10000.0f){
								if(t_vv>=bb_vb.g_torquedata[t_g2].m_torque_MIN){
									BoltTensionCore.g_toollist.p_additem(bb_vb.g_torquedata[t_g2].m_tool+" "+bb_vb.g_torquedata[t_g2].m_torque_txt1);
								}
							}
						}
					}
				}
				// Selects the first powered wrench when one was listed, else the hand wrench; the
				// previous choice then wins if it is still in the list.
				if(BoltTensionCore.g_toollist.p_ListCount()>1){
					BoltTensionCore.g_toollist.p_setitem(1);
				}else{
					BoltTensionCore.g_toollist.p_setitem(0);
				}
				for(int t_t2=0;t_t2<=BoltTensionCore.g_toollist.p_ListCount()-1;t_t2=t_t2+1){
					if(BoltTensionCore.g_toollist.p_List(t_t2).compareTo(t_old)==0){
						BoltTensionCore.g_toollist.p_setitem(t_t2);
						break;
					}
				}
				BoltTensionCore.g_toollist.p_Onclick();
				g_showtooldata();
			}
		}
		return 0;
	}
	/**
	 * Lists the rest of each flange name that begins with the size chosen in g_flange_multi,
	 * scanning rows from 1 to the first empty name, then selects t_oldside when it is present,
	 * else item 0. The size items end in a space, so each remainder starts with that space, which
	 * g_newflange relies on when it rejoins the two parts.
	 */
	static public int g_lookup2(String t_oldside){
		String t_prefix=BoltTensionCore.g_flange_multi.m_text;
		BoltTensionCore.g_flange_multi2.p_clear();
		int t_at=1;
		do{
			if(t_at<=1000 && bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name.compareTo("")!=0){
				if(c_OVINE.m_Left(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name,t_prefix.length()).compareTo(t_prefix)==0){
					BoltTensionCore.g_flange_multi2.p_additem(c_OVINE.m_Mid(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name,t_prefix.length(),100));
				}
			}else{
				break;
			}
			t_at=t_at+1;
		}while(!(false));
		BoltTensionCore.g_flange_multi2.p_setitem(0);
		int t_t;
		if(t_oldside.compareTo("")!=0){
			for(t_t=0;t_t<=bb_std_lang.length(BoltTensionCore.g_flange_multi2.m_selection)-1;t_t=t_t+1){
				if(BoltTensionCore.g_flange_multi2.m_selection[t_t].compareTo(t_oldside)==0){
					BoltTensionCore.g_flange_multi2.p_setitem(t_t);
					break;
				}
			}
		}
		BoltTensionCore.g_flange_multi2.p_setview();
		BoltTensionCore.g_flange_multi2.p_makesearch();
		return 0;
	}
	/**
	 * Rebuilds the full flange name as the size text without its trailing space followed by the
	 * remainder, finds that row and selects it; the combo index is the row minus 1 because
	 * g_populateflange lists rows from 1.
	 */
	static public int g_newflange(){
		String t_sel;
		t_sel=c_OVINE.m_Left(BoltTensionCore.g_flange_multi.m_text,BoltTensionCore.g_flange_multi.m_text.length()-1)+BoltTensionCore.g_flange_multi2.m_text;
		int t_at=1;
		do{
			if(t_at<=1000 && bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name.compareTo("")!=0){
				if(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name.compareTo(t_sel)==0){
					BoltTensionCore.g_FLANGE.m_text=bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name;
					BoltTensionCore.g_FLANGE.p_setitem(t_at-1);
					break;
				}
			}else{
				break;
			}
			t_at=t_at+1;
		}while(!(false));
		return 0;
	}
	/**
	 * Sets the mode label from the spec: MANUAL, ANSI for ansi.csv, API for names starting with
	 * api, while any other spec keeps the previous label. For pages 6 and 9 it restores the
	 * default stress, rereads the inputs, recalculates when the stress is nonzero, and sets
	 * m_text3 to the quantity of the current entry mode: torque, force in lbf, percent of yield or
	 * stress.
	 */
	static public int g_setslide(int t_num){
		if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")==0){
			BoltTensionCore.g_lMode="MANUAL";
			BoltTensionCore.g_lFlange="";
		}else{
			if(bb_vb.g_inspector.m_flangespec.compareTo("ansi.csv")==0){
				BoltTensionCore.g_lMode="ANSI";
			}
			if(c_OVINE.m_Left(bb_vb.g_inspector.m_flangespec,3).compareTo("api")==0){
				BoltTensionCore.g_lMode="API";
			}
			BoltTensionCore.g_lFlange=BoltTensionCore.g_FLANGE.m_text;
		}
		if(t_num==6 || t_num==9){
			bb_vb.g_inspector.m_userboltstress=bb_vb.g_inspector.m_def_userboltstress;
			g_makevars();
			if(bb_vb.g_inspector.m_userboltstress!=0.0f){
				g_calc();
			}
			bb_vb.g_inspector.m_text3=0.0f;
			if(bb_vb.g_inspector.m_userboltstressCalc==0){
				bb_vb.g_inspector.m_text3=bb_vb.g_inspector.m_torque;
			}
			if(bb_vb.g_inspector.m_userboltstressCalc==1){
				bb_vb.g_inspector.m_text3=bb_vb.g_inspector.m_force*2240.0f;
			}
			if(bb_vb.g_inspector.m_userboltstressCalc==2){
				bb_vb.g_inspector.m_text3=bb_vb.g_inspector.m_load;
			}
			if(bb_vb.g_inspector.m_userboltstressCalc==3){
				bb_vb.g_inspector.m_text3=bb_vb.g_inspector.m_boltstress;
			}
			if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
			}
		}
		return 0;
	}
	/**
	 * Checks the current page's required inputs, records the outcome in that page's m_complete and
	 * returns 1 on pass, 0 otherwise. Page 1 needs a spec; 2 a flange type and a positive clamp
	 * length in inches; 3 a material, a bolt, a positive pitch and a positive bolt count; 4, when
	 * a tool is chosen, a working pressure, an area and a tools count; 8 a flange, a clamp length,
	 * both flange ends and, except for api specs, a spacer. Page 6 and any other page pass.
	 */
	static public int g_valid(){
		int t_tx=0;
		if(BoltTensionCore.g_currentframe!=6){
			int t_1=BoltTensionCore.g_currentframe;
			if(t_1==1){
				if(bb_vb.g_inspector.m_FlangespecNum==-1){
					t_tx=1;
				}
			}else{
				if(t_1==2){
					if(bb_vb.g_inspector.m_flangetype==-1){
						t_tx=1;
					}else{
						if(g_getfloat(BoltTensionCore.g_inches.m_text)<=0.0f){
							t_tx=1;
						}
					}
				}else{
					if(t_1==3){
						if(BoltTensionCore.g_combo1.m_text.compareTo("")==0){
							t_tx=1;
						}else{
							if(BoltTensionCore.g_act_bolt_list.m_text.compareTo("")==0){
								t_tx=1;
							}else{
								if(g_getfloat(BoltTensionCore.g_aol_tpi.m_text)<=0.0f){
									t_tx=1;
								}else{
									if(LangUtil.parseInt(String.valueOf(BoltTensionCore.g_numbolts.m_text).trim())<=0){
										t_tx=1;
									}
								}
							}
						}
					}else{
						if(t_1==4){
							if(BoltTensionCore.g_toollist.m_text.compareTo("")!=0){
								if(g_getfloat(BoltTensionCore.g_mwp.m_text)<=0.0f){
									t_tx=1;
								}
								if(g_getfloat(BoltTensionCore.g_hpa.m_text)<=0.0f){
									t_tx=1;
								}
								if(BoltTensionCore.g_numtools.m_text.compareTo("")==0){
									t_tx=1;
								}
							}
						}else{
							if(t_1==8){
								if(BoltTensionCore.g_FLANGE.m_text.compareTo("")==0){
									t_tx=1;
								}else{
									if(g_getfloat(BoltTensionCore.clampLenIn.m_text)<=0.0f){
										t_tx=1;
									}else{
										if(bb_vb.g_inspector.m_flange2.compareTo("")==0 || bb_vb.g_inspector.m_flange1.compareTo("")==0){
											t_tx=1;
										}else{
											if(c_OVINE.m_Left(bb_vb.g_inspector.m_flangespec,3).compareTo("api")!=0){
												if(bb_vb.g_inspector.m_spacer.compareTo("")==0){
													t_tx=1;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(t_tx==0){
			BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].m_complete=true;
		}else{
			BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].m_complete=false;
		}
		return t_tx==0 ? 1 : 0;
	}
	/**
	 * Moves one page forward (t_direction 0) or back (1). Forward moves need g_valid to pass and
	 * stop at page 6, at page 5 with all four pump entries empty, and at page 4 with no tool. With
	 * a listed spec the flow is 1, 8, 3, 4, 5, 6, passing over the manual page 2; torque-only mode
	 * goes from 3 straight to 9 after running the calculation and no further. Going back retraces
	 * these steps, and back from page 1 only sets the loading status.
	 */
	static public int g_selFrame(int t_direction){
		int t_nxt;
		BoltTensionCore.resetDragZoom();
		BoltTensionCore.g_oTouch.m_click=false;
		BoltTensionCore.subscreen=false;
		c_page2.m_chosen=false;
		// Backward moves skip g_valid because the && stops before calling it, so going back does
		// not update m_complete.
		if(t_direction==0 && g_valid()==0){
			BoltTensionCore.g_dragging=false;
		}else{
			if(t_direction==0){
				if(BoltTensionCore.g_currentframe==5 && BoltTensionCore.pumpEntryP1.m_text.compareTo("")==0 && BoltTensionCore.pumpEntryP2.m_text.compareTo("")==0 && BoltTensionCore.pumpEntryP3.m_text.compareTo("")==0 && BoltTensionCore.pumpEntryP4.m_text.compareTo("")==0){
					BoltTensionCore.g_dragging=false;
					return 0;
				}
				if(BoltTensionCore.g_currentframe==4 && BoltTensionCore.g_toollist.m_text.compareTo("")==0){
					BoltTensionCore.g_dragging=false;
					return 0;
				}
				if(BoltTensionCore.g_currentframe==6){
					BoltTensionCore.g_dragging=false;
					return 0;
				}
			}
			BoltTensionCore.g_menuvisible=0;
			g_makevars();
			if(t_direction==0){
				if(BoltTensionCore.g_currentframe==1 && bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
					t_nxt=8;
				}else{
					if(BoltTensionCore.g_TORQUEONLY){
						if(BoltTensionCore.g_currentframe+1==4){
							g_runcalc();
							t_nxt=9;
						}else{
							if(BoltTensionCore.g_currentframe+1==10){
								return 0;
							}
							t_nxt=BoltTensionCore.g_currentframe+1;
						}
					}else{
						t_nxt=BoltTensionCore.g_currentframe+1;
					}
				}
				if(BoltTensionCore.g_currentframe==8){
					t_nxt=3;
				}
			}else{
				if(BoltTensionCore.g_currentframe==1){
					BoltTensionCore.g_dragging=false;
					BoltTensionCore.g_loadingStatus="loaded";
					return 0;
				}
				t_nxt=BoltTensionCore.g_currentframe-1;
				if(BoltTensionCore.g_TORQUEONLY){
					if(t_nxt==8){
						t_nxt=3;
					}
				}
				if(BoltTensionCore.g_currentframe==3 && bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
					t_nxt=8;
				}
				if(BoltTensionCore.g_currentframe==8){
					t_nxt=1;
				}
			}
			// During a drag the target and source pages are also kept in g_nextpage and
			// g_thispage; the page move itself still happens below.
			if(BoltTensionCore.g_dragging){
				BoltTensionCore.g_nextpage=t_nxt;
				BoltTensionCore.g_thispage=BoltTensionCore.g_currentframe;
			}
			if(t_direction==1){
				BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("OFFRIGHT");
				BoltTensionCore.g_currentframe=t_nxt;
				BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("ONLEFT");
			}else{
				BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("OFFLEFT");
				BoltTensionCore.g_currentframe=t_nxt;
				BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("ONRIGHT");
			}
			// Landing on page 5 or 6 recalculates when any pump entry has text, otherwise it
			// clears the five warning flags.
			if(t_nxt==6 || t_nxt==5){
				if(BoltTensionCore.pumpEntryP1.m_text.compareTo("")==0 && BoltTensionCore.pumpEntryP2.m_text.compareTo("")==0 && BoltTensionCore.pumpEntryP3.m_text.compareTo("")==0 && BoltTensionCore.pumpEntryP4.m_text.compareTo("")==0){
					BoltTensionCore.g_info[0]=0;
					BoltTensionCore.g_info[1]=0;
					BoltTensionCore.g_info[2]=0;
					BoltTensionCore.g_info[3]=0;
					BoltTensionCore.g_info[4]=0;
				}else{
					g_runcalc();
				}
			}
			g_setslide(t_nxt);
			if(BoltTensionCore.g_currentframe==1){
				BoltTensionCore.g_menuvisible=1;
			}
		}
		return 0;
	}
	/**
	 * Jumps straight to page t_nxt from the menu. Nothing happens for the current page, for pages
	 * 5 and 6 while no tool is chosen, or from 8 to 2. A jump counts as backward when its number
	 * is lower, except that from page 8 any target but 1 counts as forward; backward jumps always
	 * go, forward ones only when g_valid passes for the current page. Page 2 becomes 8 for a
	 * listed spec, and arriving at page 6 runs g_runcalc.
	 */
	static public int g_jumppage(int t_nxt){
		boolean t_ok=false;
		int t_realframe=t_nxt;
		if((t_nxt!=5 || BoltTensionCore.g_toollist.m_text.compareTo("")!=0) && (t_nxt!=6 || BoltTensionCore.g_toollist.m_text.compareTo("")!=0) && BoltTensionCore.g_currentframe!=t_nxt && (BoltTensionCore.g_currentframe!=8 || t_nxt!=2)){
			if(BoltTensionCore.g_currentframe==8 && t_nxt!=1){
				t_realframe=9;
			}
			if(t_nxt==2 && bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
				t_nxt=8;
			}
			if(t_realframe<BoltTensionCore.g_currentframe){
				BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("OFFRIGHT");
				BoltTensionCore.g_currentframe=t_nxt;
				BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("ONLEFT");
				t_ok=true;
			}else{
				g_valid();
				if(BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].m_complete){
					t_ok=true;
					BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("OFFLEFT");
					BoltTensionCore.g_currentframe=t_nxt;
					BoltTensionCore.g_pages[BoltTensionCore.g_currentframe].p_SetMove("ONRIGHT");
				}
			}
			if(t_ok){
				int t_frm=t_nxt;
				if(t_frm==8){
					t_frm=2;
				}
				BoltTensionCore.g_menuvisible=0;
				if(t_frm==6){
					g_runcalc();
				}
			}
			if(BoltTensionCore.g_currentframe==1){
				BoltTensionCore.g_menuvisible=1;
			}
		}
		return 0;
	}
	/**
	 * Fills g_flange_multi with the distinct nominal sizes that begin the flange names of the
	 * current spec, in ascending order, each with a trailing space. A size is the text before the
	 * first space; one written as whole.num/den is valued whole plus num/den, so 2.1/2 counts as
	 * 2.5 and sorts after 2. Up to 100 distinct sizes fit, and spec 0 or -1 leaves the list empty.
	 */
	static public int g_lookup1(){
		int t_t;
		int t_x=0;
		float t_sizeval;
		String t_size;
		BoltTensionCore.g_flange_multi.p_clear();
		String[] t_szes=bb_std_lang.stringArray(100);
		float[] t_szes_act=new float[100];
		if(bb_vb.g_inspector.m_FlangespecNum>0){
			boolean t_ok;
			int t_at=1;
			do{
				if(!(t_at<=1000 && bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name.compareTo("")!=0)){
					break;
				}
				t_size=c_OVINE.m_Left(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name,bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name.indexOf(" ",0));
				float t_wh;
				if(t_size.indexOf("/")!=-1){
					t_wh=(float)(LangUtil.parseInt(String.valueOf(c_OVINE.m_Left(t_size,t_size.indexOf(".",0))).trim()));
					String t_ww=c_OVINE.m_Right(t_size,t_size.length()-t_size.indexOf(".",0)-1);
					String[] t_hp=bb_std_lang.split(t_ww,"/");
					float t_div=LangUtil.parseFloat(String.valueOf(t_hp[0]).trim())/LangUtil.parseFloat(String.valueOf(t_hp[1]).trim());
					t_wh=t_wh+t_div;
					t_sizeval=t_wh;
				}else{
					t_sizeval=LangUtil.parseFloat(String.valueOf(t_size).trim());
				}
				t_ok=true;
				for(t_t=0;t_t<=t_x;t_t=t_t+1){
					if(t_sizeval==t_szes_act[t_t]){
						t_ok=false;
						break;
					}
				}
				if(t_ok){
					t_szes[t_x]=t_size;
					t_szes_act[t_x]=t_sizeval;
					t_x=t_x+1;
				}
				t_at=t_at+1;
			}while(!(false));
			t_x=t_x-1;
			float t_old;
			String t_old2;
			// Bubble sort on the numeric values, moving each size text along with its value.
			do{
				t_ok=false;
				for(t_t=0;t_t<=t_x-1;t_t=t_t+1){
					if(t_szes_act[t_t]>t_szes_act[t_t+1]){
						t_ok=true;
						t_old=t_szes_act[t_t];
						t_old2=t_szes[t_t];
						t_szes_act[t_t]=t_szes_act[t_t+1];
						t_szes[t_t]=t_szes[t_t+1];
						t_szes_act[t_t+1]=t_old;
						t_szes[t_t+1]=t_old2;
					}
				}
			}while(t_ok);
			for(t_t=0;t_t<=t_x;t_t=t_t+1){
				BoltTensionCore.g_flange_multi.p_additem(t_szes[t_t]+" ");
			}
			BoltTensionCore.g_flange_multi.p_makesearch();
		}
		return 0;
	}
	/**
	 * Splits the chosen flange name into its size with a trailing space and the remainder with a
	 * leading space, refills both combos through g_lookup1 and g_lookup2, and shows the two parts.
	 * The list index plus 1 is the row, matching g_populateflange. MANUAL INPUT does nothing.
	 */
	static public int g_makenewflange(){
		String t_prefix;
		String t_suffix;
		if(bb_vb.g_inspector.m_flangespec.compareTo("MANUAL INPUT")!=0){
			int t_at=BoltTensionCore.g_FLANGE.m_ListIndex+1;
			t_prefix=c_OVINE.m_Left(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name,bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name.indexOf(" ",0))+" ";
			t_suffix=" "+c_OVINE.m_Mid(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_at].m_name,t_prefix.length()+1,100);
			g_lookup1();
			BoltTensionCore.g_flange_multi.p_settext(t_prefix);
			g_lookup2(t_suffix);
			BoltTensionCore.g_flange_multi2.p_settext(t_suffix);
		}
		return 0;
	}
	/**
	 * Lists the current spec's flange names from row 1 to the first empty name, so combo index i
	 * is row i + 1.
	 */
	static public int g_populateflange(c_comboboxtype t_cb){
		t_cb.p_clear();
		for(int t_t=1;t_t<=1000;t_t=t_t+1){
			if(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_t].m_name.compareTo("")==0){
				break;
			}
			t_cb.p_additem(bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum][t_t].m_name);
		}
		return 0;
	}
	/**
	 * Cuts to t_places decimals of the Float.toString text without rounding: 3.14159 with 2 places
	 * gives 3.14. When the first decimal digit is 0 only the integer part is kept, so 3.05 gives
	 * 3, and 0 places also gives the integer part.
	 */
	static public String g_dpstring_norounding(float t_value,int t_places){
		String t_r;
		int t_k;
		int t_t;
		int t_dl;
		String t_txt=String.valueOf(t_value);
		t_dl=t_txt.indexOf(".",0);
		if(t_dl==-1){
			t_r=t_txt;
		}else{
			if(t_places==0){
				t_r=c_OVINE.m_Left(t_txt,t_dl);
			}else{
				t_r=c_OVINE.m_Left(t_txt,t_dl);
				if(c_OVINE.m_Mid(t_txt,t_dl+2,1).compareTo("0")!=0){
					t_k=0;
					for(t_t=t_dl+1;t_t<=t_txt.length();t_t=t_t+1){
						t_r=t_r+c_OVINE.m_Mid(t_txt,t_t,1);
						t_k=t_k+1;
						if(t_k>t_places){
							break;
						}
					}
				}
			}
		}
		return t_r;
	}
}
