/*
 * Builds and runs the bolt form: four combo boxes for material, thread size, thread pitch and bolt
 * count, each labelled with text drawn a fixed distance above its own y. Setup creates the boxes
 * in BoltTensionCore and fills them. Page 1 later repopulates the size list and toggles the
 * bolt-count box, so this setup must run before any joint type is pressed.
 */
package dorratix.net.tentec;

class c_page3 extends PageType{
	public final c_page3 m_page3_new(){
		super.m_Pagetype_new();
		return this;
	}
	@Override
	public final int p_oSetup(){
		BoltTensionCore.g_combo1=c_comboboxtype.m_ocreate("Bolt Material",BoltTensionCore.g_sw-120-10,170,300,BoltTensionCore.g_fontheight,"combo1",2,60);
		BoltTensionCore.g_act_bolt_list=c_comboboxtype.m_ocreate("Thread Size", 400,243,150,BoltTensionCore.g_fontheight, "act_bolt_list",1,-1);
		BoltTensionCore.g_aol_tpi=c_comboboxtype.m_ocreate("TPI or PITCH", 400, 318, 150, BoltTensionCore.g_fontheight, "aol_tpi",1,-1);

		BoltTensionCore.g_numbolts=c_comboboxtype.m_ocreate("Number of Bolts", 400, 395,150, BoltTensionCore.g_fontheight, "numbolts",1,-1);

		bb_vb.g_populate(BoltTensionCore.g_combo1,"MATERIAL");
        bb_vb.g_populate(BoltTensionCore.g_act_bolt_list,"SIZES");
		float aols=0.5f;
		// Thirty pitch entries from 0.5 to 15.0 in steps of 0.5; the float sum stays exact because
		// 0.5 is a power of two.
		for( int i=1; i <= 30; i=i+1){
			BoltTensionCore.g_aol_tpi.p_additem(bb_vb.g_dpstring_norounding(aols,1));
			aols=aols+0.5f;
		}
		// Bolt counts are the strings 1 to 100.
		for( int i2=1; i2 <= 100; i2=i2+1){
			BoltTensionCore.g_numbolts.p_additem(String.valueOf(i2));
		}

		BoltTensionCore.g_combo1.p_setitem(0);
		BoltTensionCore.g_combo1.m_isenabled=true;
		BoltTensionCore.g_act_bolt_list.m_isenabled=true;
		BoltTensionCore.g_aol_tpi.m_isenabled=true;
		BoltTensionCore.g_numbolts.m_isenabled=true;
		m_pagenum=3;
		return 0;
	}
	@Override
	public final int p_oDrawMe(){
		BoltTensionCore.g_gfx_page3_2.p_oDraw();

		BoltTensionCore.g_combo1.p_oDraw();
		BoltTensionCore.g_act_bolt_list.p_oDraw();
		BoltTensionCore.g_aol_tpi.p_oDraw();
		BoltTensionCore.g_numbolts.p_oDraw();
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// Labels follow each combo's m_y, so moving a box moves its label; the material label sits
		// 50 above its box, the others 5 above.
		BoltTensionCore.gameFont24.p_DrawText2("Bolt Material",20, BoltTensionCore.g_combo1.m_y-50);
		BoltTensionCore.gameFont24.p_DrawText2("Thread Size",20, BoltTensionCore.g_act_bolt_list.m_y-5);

		BoltTensionCore.gameFont24.p_DrawText2("Thread TPI/Pitch",20, BoltTensionCore.g_aol_tpi.m_y-5);

		BoltTensionCore.gameFont24.p_DrawText2("Number of Bolts",20, BoltTensionCore.g_numbolts.m_y-5);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		m_pagetitle="Define the Bolt";
		return 0;
	}
	@Override
	public final int p_oUpdateMe(){

		BoltTensionCore.g_combo1.p_oUpdate();
		BoltTensionCore.g_act_bolt_list.p_oUpdate();
		BoltTensionCore.g_aol_tpi.p_oUpdate();
		if(bb_vb.g_inspector.m_FlangespecNum==0){
			BoltTensionCore.g_numbolts.p_oUpdate();
		}
		return 0;
	}
}
