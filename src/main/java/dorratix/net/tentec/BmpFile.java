/*
 * Writes an uncompressed 24-bit BMP file from the static savepix pixel array. Pixels are copied
 * into a buffer after a fixed 54-byte header, with file size, width, height and image size written
 * into standard BMP header offsets. save() then picks a random name, deletes old files whose names
 * start with "resu", and writes either screen-size or fixed-size output depending on a shared
 * flag.
 */
package dorratix.net.tentec;

class BmpFile
{
	int m_Width = 0;
	int m_Height = 0;
	int m_PadLineWidth = 0;
	int[] m_Header = new int[]{66,77,214,131,0,0,0,0,0,0,54,0,0,0,40,0,0,0,108,0,0,0,104,0,0,0,1,0,24,0,0,0,0,0,0,0,0,0,195,14,0,0,195,14,0,0,0,0,0,0,0,0,0,0};
	int m_FileSize = 0;
	c_DataBuffer m_Buffer = null;
	static int[] pixels;
	static int[] savepix;
	
	public final BmpFile init(){
		return this;
	}
	
	public final void p_Grab(int w,int h){
		m_Width=w;
		m_Height=h;
		// Each row is padded to a multiple of 4 bytes: for w=10, 30 bytes becomes (33/4)*4=32.
		m_PadLineWidth=(3*m_Width+3)/4*4;
		m_FileSize=bb_std_lang.length(m_Header)+m_PadLineWidth*m_Height;
		m_Buffer=new c_DataBuffer().m_DataBuffer_new(m_FileSize,false);
		for( int i=0;i<bb_std_lang.length(m_Header);i+=1){
			m_Buffer.PokeByte(i,m_Header[i]);
		}
		// Offsets 2, 18, 22 and 34 are the standard BMP fields for file size, width, height and
		// image size.
		m_Buffer.PokeInt(2,m_FileSize);
		m_Buffer.PokeInt(18,m_Width);
		m_Buffer.PokeInt(22,m_Height);
		m_Buffer.PokeInt(34,m_PadLineWidth*m_Height);
		int p=0;
		
		for( int y=0;y<m_Height;y+=1){
			//BMP rows are stored bottom-up
			int q=bb_std_lang.length(m_Header)+m_PadLineWidth*(m_Height-y-1);

			for( int x=0;x<m_Width;x+=1){
				// savepix must hold at least w*h pixels, top row first. Bytes are written low
				// byte first, which is the BGR order 24-bit BMP expects.
				int c=savepix[p];
				
				m_Buffer.PokeByte(q+0,c&255);
				m_Buffer.PokeByte(q+1,(c>>8)&255);
				m_Buffer.PokeByte(q+2,(c>>16)&255);
				q+=3;
				p+=1;
			}
		}
	}
	
	public final void save(){
		//save bmp
		BoltTensionCore.g_filename="results"+String.valueOf((int)(bb_random.g_Rnd3(10*10480)));
		
		String[] dir=bb_FileSystem.g_LoadDir(BoltTensionCore.g_LOAD_PATH,true,false);
		for( String f : dir){
			if(c_OVINE.m_Left(f.toLowerCase(),4).compareTo("resu")==0){
				bb_FileSystem.g_DeleteFile(BoltTensionCore.g_LOAD_PATH+"/"+f);
			}
		}
		
		c_FileStream stream=c_FileStream.m_Open(BoltTensionCore.g_SAVE_PATH+"/"+BoltTensionCore.g_filename+".bmp","w");
		if(stream!=null){
			
			// Flag 1 grabs the screen size and then sets the flag to 2. When the flag is 0, the
			// saved file is loaded back as the results image.
			if(BoltTensionCore.g_savetorqueresults==1){
				p_Grab(BoltTensionCore.g_sw,BoltTensionCore.g_sh);
				BoltTensionCore.g_savetorqueresults=2;
			}else{
				p_Grab(760,1074);
			}
			
			stream.p_Write(m_Buffer,0,m_FileSize);
			stream.p_Close();
			
			if(BoltTensionCore.g_savetorqueresults==0){
				BoltTensionCore.resultsBmp=bb_graphics.g_LoadImage(BoltTensionCore.g_SAVE_PATH+"/"+BoltTensionCore.g_filename+".bmp",1,c_Image.m_DefaultFlags);
			}
		}else{
			bb_functions.g_showbox("ERROR");
		}
		
		
	}

}
