/*
 * Loads a bitmap font from a text description and draws strings with it as up to three stacked
 * glyph layers: shadow, border and face. Loading fills three arrays indexed by character code,
 * either from a packed format that points into shared atlas images or from a legacy format with
 * one image per glyph. Images in the legacy format can be loaded right away or named for loading
 * on first draw. Text width and layout always use the face glyph metrics plus the shared kerning
 * point, so all three layers line up. The kerning point is also used for line spacing.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

class BitmapFont implements c_Font
{
	BitMapChar[] m_borderChars = new BitMapChar[0];
	BitMapChar[] m_faceChars = new BitMapChar[0];
	BitMapChar[] m_shadowChars = new BitMapChar[0];
	c_Image[] m_packedImages = new c_Image[0];
	DrawingPoint m__kerning = null;
	boolean m__drawShadow = true;
	boolean m__drawBorder = true;
	
	/**
	 * The version tag is the text before the first comma. "P1" gives atlas names like "font.0.png"
	 * and "P1.01" gives "font_P_0.png"; any other tag leaves the separator empty. The arrays start
	 * at 65536 entries so any 16-bit char code fits, and 256 atlas slots are allowed.
	 */
	public final int p_LoadPacked(String info,String fontName,boolean dynamicLoading){
		int maxPackedIdx=0;
		String packedStringEnd="";
		String versionString=bb_std_lang.slice(info,0,info.indexOf(",", 0));
		if(versionString.compareTo("P1")==0){
			packedStringEnd=".";
		}else if(versionString.compareTo("P1.01")==0){
			packedStringEnd="_P_";
		}
		String file=bb_std_lang.slice(info,info.indexOf(",", 0)+1);
		m_borderChars=new BitMapChar[65536];
		m_faceChars=new BitMapChar[65536];
		m_shadowChars=new BitMapChar[65536];
		m_packedImages=new c_Image[256];
		
		int iChar=0;
		int maxChar=0;
		String fontname=fontName;
		// A ".txt" suffix is stripped, so "font.txt" looks for images beginning with "font".
		if(fontname.toLowerCase().endsWith(".txt") == true) {
			fontname = bb_std_lang.slice(fontname,0, -4);
		}
		
		//Each ';'-separated record: char, type (B,F,S), packed image index,
		//packed x,y,w,h, then drawing offset x,y, size x,y and width at fields 8-12
		String[] chars=bb_std_lang.split(file, ";");
		for( String cstr : chars){
			String[] charParts=bb_std_lang.split(cstr, ",");
			
			// A record with fewer than two fields ends parsing, such as the empty piece after a
			// trailing ';'.
			if(bb_std_lang.length(charParts)>=2){
				iChar=LangUtil.parseInt(charParts[0].trim());
				if(maxChar<iChar)maxChar=iChar;
				String charType=charParts[1];
				
				BitMapChar bChar = null;
				if(charType.compareTo("B")==0){
					m_borderChars[iChar]=new BitMapChar().m_BitMapChar_new();
					bChar=m_borderChars[iChar];
				}else if(charType.compareTo("F")==0){
					m_faceChars[iChar]=new BitMapChar().m_BitMapChar_new();
					bChar=m_faceChars[iChar];
				}else if(charType.compareTo("S")==0){
					m_shadowChars[iChar]=new BitMapChar().m_BitMapChar_new();
					bChar=m_shadowChars[iChar];
				}
				
				bChar.m_packedFontIndex=LangUtil.parseInt(charParts[2].trim());
				// Each atlas index is loaded only once, and all characters that name it share the
				// image.
				if(m_packedImages[ bChar.m_packedFontIndex]==null){
					m_packedImages[ bChar.m_packedFontIndex]=bb_graphics.g_LoadImage(fontname+packedStringEnd+String.valueOf(bChar.m_packedFontIndex)+".png", 1, c_Image.m_DefaultFlags);
					if(maxPackedIdx < bChar.m_packedFontIndex)maxPackedIdx=bChar.m_packedFontIndex;
				}
				
				bChar.m_packedPosition.m_x=LangUtil.parseInt(charParts[3].trim());
				bChar.m_packedPosition.m_y=LangUtil.parseInt(charParts[4].trim());
				
				bChar.m_packedSize.m_x=LangUtil.parseInt(charParts[5].trim());
				bChar.m_packedSize.m_y=LangUtil.parseInt(charParts[6].trim());
				
				bChar.m_drawingMetrics.m_drawingOffset.m_x=LangUtil.parseInt(charParts[8].trim());
				bChar.m_drawingMetrics.m_drawingOffset.m_y=LangUtil.parseInt(charParts[9].trim());
				
				bChar.m_drawingMetrics.m_drawingSize.m_x=LangUtil.parseInt(charParts[10].trim());
				bChar.m_drawingMetrics.m_drawingSize.m_y=LangUtil.parseInt(charParts[11].trim());
				
				bChar.m_drawingMetrics.m_drawingWidth=LangUtil.parseInt(charParts[12].trim());
			} else {
			    break;
			}
		}
		
		// Arrays are cut to the highest char code and atlas index seen, so "ch < length" checks
		// elsewhere bound lookups.
		m_borderChars=(BitMapChar[])bb_std_lang.sliceArray(m_borderChars, 0, maxChar+1);
		m_faceChars=(BitMapChar[])bb_std_lang.sliceArray(m_faceChars, 0, maxChar+1);
		m_shadowChars=(BitMapChar[])bb_std_lang.sliceArray(m_shadowChars, 0, maxChar+1);
		m_packedImages=(c_Image[])bb_std_lang.sliceArray(m_packedImages, 0, maxPackedIdx+1);
		
		return 0;
	}
	
	/**
	 * Any data starting with "P1", including "P1.01", goes to the packed loader. Otherwise it
	 * reads comma-separated tokens per glyph: ID, tag, three skipped tokens, offset x/y, size x/y,
	 * advance width, then one more skipped token. That makes 11 tokens in all.
	 */
	public final int p_LoadFontData(String file,String fontName,boolean dynamicLoading){
		int charID=0;
		
		if(file.startsWith("P1")==true){
		    
			p_LoadPacked(file,fontName,dynamicLoading);
			return 0;
			
		}else{
			
			String[] l=bb_std_lang.split(file,",");
			
			int posIndex=0;
			
			m_borderChars=new BitMapChar[65536];
			m_faceChars=new BitMapChar[65536];
			m_shadowChars=new BitMapChar[65536];
			
			String fontname=fontName;
			if(fontname.toLowerCase().endsWith(".txt") == true) {
				fontname = bb_std_lang.slice(fontname,0, -4);
			}
			
			while(posIndex<bb_std_lang.length(l)){
				
				String s=l[posIndex];
				
				// A blank token ends parsing, which covers a trailing comma or end of data.
				if(s.trim().compareTo("")!=0){
					
					charID=LangUtil.parseInt(s.trim());
					posIndex+=1;
					s=l[posIndex];
					posIndex+=1;
					String tagName=s;
					
					// "{BR" fills the border set, "{SH" the shadow set and "{FC" the face set.
					// Face images are named "font_65.png", border images "font_BORDER_65.png" and
					// shadow images "font_SHADOW_65.png".
					if (tagName.compareTo("{BR")==0){
						
						posIndex+=3;
						m_borderChars[charID]=new BitMapChar().m_BitMapChar_new();
						m_borderChars[charID].m_drawingMetrics.m_drawingOffset.m_x=LangUtil.parseInt(l[posIndex].trim());
						m_borderChars[charID].m_drawingMetrics.m_drawingOffset.m_y=LangUtil.parseInt(l[posIndex+1].trim());
						m_borderChars[charID].m_drawingMetrics.m_drawingSize.m_x=LangUtil.parseInt(l[posIndex+2].trim());
						m_borderChars[charID].m_drawingMetrics.m_drawingSize.m_y=LangUtil.parseInt(l[posIndex+3].trim());
						m_borderChars[charID].m_drawingMetrics.m_drawingWidth=LangUtil.parseInt(l[posIndex+4].trim());
						// The handle is set to minus the drawing offset, so drawing at the pen
						// position places the glyph at its offset. With dynamic loading only the
						// resource name is stored, and the image is loaded on first draw.
						if(dynamicLoading == false){
							m_borderChars[charID].m_image=bb_graphics.g_LoadImage(fontname+"_BORDER_"+String.valueOf(charID)+".png", 1, c_Image.m_DefaultFlags);	
							m_borderChars[charID].m_image.p_SetHandle(-m_borderChars[charID].m_drawingMetrics.m_drawingOffset.m_x,-m_borderChars[charID].m_drawingMetrics.m_drawingOffset.m_y);
						}else{
							m_borderChars[charID].p_SetImageResourceName(fontname+"_BORDER_"+String.valueOf(charID)+".png");
						}
						posIndex+=5;
					}else if (tagName.compareTo("{SH")==0){
						posIndex+=3;
						m_shadowChars[charID]=new BitMapChar().m_BitMapChar_new();
						m_shadowChars[charID].m_drawingMetrics.m_drawingOffset.m_x=LangUtil.parseInt(l[posIndex].trim());
						m_shadowChars[charID].m_drawingMetrics.m_drawingOffset.m_y=LangUtil.parseInt(l[posIndex+1].trim());
						m_shadowChars[charID].m_drawingMetrics.m_drawingSize.m_x=LangUtil.parseInt(l[posIndex+2].trim());
						m_shadowChars[charID].m_drawingMetrics.m_drawingSize.m_y=LangUtil.parseInt(l[posIndex+3].trim());
						m_shadowChars[charID].m_drawingMetrics.m_drawingWidth=LangUtil.parseInt(l[posIndex+4].trim());
						String res="";
						res=fontname+"_SHADOW_"+String.valueOf(charID)+".png";
						if(dynamicLoading == false){
							m_shadowChars[charID].m_image=bb_graphics.g_LoadImage(res, 1, c_Image.m_DefaultFlags);	
							m_shadowChars[charID].m_image.p_SetHandle(-m_shadowChars[charID].m_drawingMetrics.m_drawingOffset.m_x,-m_shadowChars[charID].m_drawingMetrics.m_drawingOffset.m_y);
						}else{
							m_shadowChars[charID].p_SetImageResourceName(res);
						}
						posIndex+=5;
					}else if (tagName.compareTo("{FC")==0){
						posIndex+=3;
						m_faceChars[charID]=new BitMapChar().m_BitMapChar_new();
						m_faceChars[charID].m_drawingMetrics.m_drawingOffset.m_x=LangUtil.parseInt(l[posIndex].trim());
						m_faceChars[charID].m_drawingMetrics.m_drawingOffset.m_y=LangUtil.parseInt(l[posIndex+1].trim());
						m_faceChars[charID].m_drawingMetrics.m_drawingSize.m_x=LangUtil.parseInt(l[posIndex+2].trim());
						m_faceChars[charID].m_drawingMetrics.m_drawingSize.m_y=LangUtil.parseInt(l[posIndex+3].trim());
						m_faceChars[charID].m_drawingMetrics.m_drawingWidth=LangUtil.parseInt(l[posIndex+4].trim());
						if(dynamicLoading == false){
							m_faceChars[charID].m_image=bb_graphics.g_LoadImage(fontname+"_"+String.valueOf(charID)+".png", 1, c_Image.m_DefaultFlags);
							m_faceChars[charID].m_image.p_SetHandle(-m_faceChars[charID].m_drawingMetrics.m_drawingOffset.m_x,-m_faceChars[charID].m_drawingMetrics.m_drawingOffset.m_y);
						}else{
							m_faceChars[charID].p_SetImageResourceName(fontname+"_"+String.valueOf(charID)+".png");
						}
						posIndex+=5;
					}else{
						bb_std_lang.print("Error loading font! Char = "+String.valueOf(charID));
						continue;
					}
					posIndex+=1;
				}else{
					posIndex+=1;
					break;
				}
				
			}
			
		}
		
		// The arrays are cut to length charID+1, where charID is the last ID parsed.
		m_borderChars=(BitMapChar[])bb_std_lang.sliceArray(m_borderChars, 0, charID+1);
		m_faceChars=(BitMapChar[])bb_std_lang.sliceArray(m_faceChars, 0, charID+1);
		m_shadowChars=(BitMapChar[])bb_std_lang.sliceArray(m_shadowChars, 0, charID+1);
		
		return 0;
	}
	
	/**
	 * Missing font data is only reported; parsing still runs on the empty string.
	 */
	public final BitmapFont m_BitmapFont_new(String fontFile,boolean dynamicLoading){
		String fontData=bb_app.g_LoadString(fontFile);
		
		if(fontData.compareTo("")==0){
			bb_std_lang.print("FONT "+fontFile+" WAS NOT FOUND!!!");
		}
		
		p_LoadFontData(fontData,fontFile,dynamicLoading);
		
		return this;
	}
	
	/**
	 * Same as the two-argument constructor, with dynamic loading forced on.
	 */
	public final BitmapFont m_BitmapFont_new2(String fontFile){
		String fontData=bb_app.g_LoadString(fontFile);
		
		if(fontData.compareTo("")==0){
			bb_std_lang.print("FONT "+fontFile+" WAS NOT FOUND!!!");
		}
		
		p_LoadFontData(fontData,fontFile,true);
		
		return this;
	}
	
	public final BitmapFont m_BitmapFont_new3(){
		return this;
	}
	
	public static BitmapFont m_Load(String fontFile,boolean dynamicLoading){
		return new BitmapFont().m_BitmapFont_new(fontFile,dynamicLoading);
	}
	
	/**
	 * Created on first access. The same instance is returned each time, so changing its fields
	 * changes spacing for every later measure and draw.
	 */
	public final DrawingPoint p_Kerning(){
		if(m__kerning==null){
			m__kerning=new DrawingPoint().m_DrawingPoint_new2();
		}
		return m__kerning;
	}
	
	public final void p_Kerning2(DrawingPoint t_Val){
		m__kerning=t_Val;
	}
	
	/**
	 * Indices are 1-based and inclusive, because it reads charAt(i-1). Each known face glyph adds
	 * its advance width plus kerning x. For the last glyph the advance width is swapped for its
	 * drawn width, and one trailing kerning is removed. Example: two glyphs, width 10, size 8,
	 * kerning 1: 22-10+8=20, then 20-1=19. Characters with no face glyph add nothing.
	 */
	public final float p_GetTxtWidth(String text,int fromIndex,int endIndex,boolean lineLimit){
		float width=0;
		float txtWidth=0;
		int iChar=0;
		int lastChar=0;
		
		for( int i=fromIndex;i<=endIndex;i+=1){
			iChar=text.charAt(i-1);
			
			if(iChar>=0 && iChar<bb_std_lang.length(m_faceChars) && iChar!=10 && iChar!=13){
				if(m_faceChars[iChar]!=null){
					lastChar=iChar;
					txtWidth+=m_faceChars[iChar].m_drawingMetrics.m_drawingWidth;
					
					txtWidth+=p_Kerning().m_x;
				}
			}else if (iChar==10){
				if(bb_math.g_Abs2(width)<bb_math.g_Abs2(txtWidth)){
					width=txtWidth-p_Kerning().m_x-m_faceChars[lastChar].m_drawingMetrics.m_drawingWidth+m_faceChars[lastChar].m_drawingMetrics.m_drawingSize.m_x;
				}
				txtWidth=0;
				lastChar=iChar;
				
				if(lineLimit==true){
					return width;
				}
			}
		}
		
		// A trailing space keeps its full advance width.
		if(lastChar>=0 && lastChar<bb_std_lang.length(m_faceChars) && lastChar!=32){
			if(m_faceChars[lastChar]!=null){
				txtWidth-=m_faceChars[lastChar].m_drawingMetrics.m_drawingWidth;
				txtWidth+=m_faceChars[lastChar].m_drawingMetrics.m_drawingSize.m_x;
			}
		}
		
		
		if(bb_math.g_Abs2(width)<bb_math.g_Abs2(txtWidth)){
			width=txtWidth-p_Kerning().m_x;
		}
		
		return width;
	}
	
	public final float p_GetTxtWidth2(String text){
		return p_GetTxtWidth(text,1,text.length(),false);
	}
	
	public final BitMapCharMetrics p_GetFaceInfo(int charid){
		if(charid>=0 && charid<bb_std_lang.length(m_faceChars) && m_faceChars[charid]!=null){
			return m_faceChars[charid].m_drawingMetrics;
		}else{
			return null;
		}
	}
	
	/**
	 * Line height is the drawn height of the space glyph, code 32. It is 0 if the font has no
	 * space.
	 */
	public final int p_GetFontHeight(){
		if(p_GetFaceInfo(32)==null){
			return 0;
		}else{
			return (int)(m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y);
		}
	}
	
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	
	public final int p_DrawShadow2(boolean t_Val){
		m__drawShadow=t_Val;
		return 0;
	}
	
	/**
	 * An endingByte of -1, or one past the text end, means draw to the end. Justification 1 draws
	 * from x, 2 shifts left by half the line width, and 3 shifts left by the full width. Because
	 * the width call uses lineLimit, only the current line is measured.
	 */
	public final int p_DrawCharsText(String text,float x,float y,BitMapChar[] charSet,int justification,int startingIndex,int endingByte){
		float offsetX=x;
		float offsetY=y;
		float startX=x;
		
		int endingIndex;
		if(endingByte==-1 || endingByte>text.length()){
			endingIndex=text.length();
		}else{
			endingIndex=endingByte;
		}
		
		int justifyOffset=0;
		
		if(justification!=1){
			
			int nextChar=endingIndex;
			if(endingIndex!=-1){
				nextChar=endingIndex;
			}else{
				nextChar=text.indexOf("\n", startingIndex);
			}
			
			if(nextChar<0 || nextChar>endingIndex){
				nextChar=endingIndex;
			}
			
			if(justification==2){
				//Middle Justify
				justifyOffset=(int)((p_GetTxtWidth(text,startingIndex,nextChar,true))/2);
			}else if(justification==3){
				//Right Justify
				justifyOffset=(int)((p_GetTxtWidth(text,startingIndex,nextChar,true)));
			}
		}
		
		
		// Characters outside the given set are skipped without moving the pen.
		for( int i=startingIndex;i<=endingIndex;i+=1){
			int iChar=text.charAt(i-1);
			
			if(iChar<0 || iChar>=bb_std_lang.length(charSet)){
				continue;
			}
			
			// A newline moves down by the space glyph height plus kerning y, then draws the rest
			// by recursion from the original x. This re-measures justification for each line, and
			// the caller's loop stops here.
			if(iChar==10){
				offsetY+=m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y;
				offsetY+=p_Kerning().m_y;
				
				p_DrawCharsText(text,startX,offsetY,charSet,justification,i+1,endingByte);
				
				return 0;
			}
			
			if(charSet[iChar]!=null){
				
				// Loads glyphs named for dynamic loading on first use.
				if(charSet[iChar].p_CharImageLoaded()==false){
					charSet[iChar].p_LoadCharImage();
				}
				
				if(charSet[iChar].m_image!=null){
					bb_graphics.g_DrawImage(charSet[iChar].m_image,offsetX-justifyOffset,offsetY,0);
				}else if (charSet[iChar].m_packedFontIndex>0){
					bb_graphics.g_DrawImageRect(m_packedImages[charSet[iChar].m_packedFontIndex],-justifyOffset+offsetX+charSet[iChar].m_drawingMetrics.m_drawingOffset.m_x,offsetY+charSet[iChar].m_drawingMetrics.m_drawingOffset.m_y,(int)(charSet[iChar].m_packedPosition.m_x),(int)(charSet[iChar].m_packedPosition.m_y),(int)(charSet[iChar].m_packedSize.m_x),(int)(charSet[iChar].m_packedSize.m_y),0);
				}
				
				// The pen always advances by face metrics, even for border or shadow sets, so the
				// layers stay aligned.
				offsetX+=m_faceChars[iChar].m_drawingMetrics.m_drawingWidth;
				offsetX+=p_Kerning().m_x;
			}
			
		}
		
		return 0;
	}
	
	public final int p_DrawCharsText2(String text,float x,float y,int charSetIndex,int justification,int startingIndex,int endingByte){
	
		//0 = face, 1 = border, anything else = shadow
		
		if(charSetIndex==1){
			p_DrawCharsText(text,x,y,m_borderChars,justification,startingIndex,endingByte);
		}else if(charSetIndex==0){
			p_DrawCharsText(text,x,y,m_faceChars,justification,startingIndex,endingByte);
		}else{
			p_DrawCharsText(text,x,y,m_shadowChars,justification,startingIndex,endingByte);
		}
		
		
		return 0;
	}
	
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	
	public final int p_DrawBorder2(boolean t_Val){
		m__drawBorder=t_Val;
		return 0;
	}
	//public Method to call
	public final int p_DrawText(String text,float x,float y,int justification,int startingIndex,int endingByteIndex){
		
		if(p_DrawShadow()==true){
			p_DrawCharsText2(text,x,y,2,justification,startingIndex,endingByteIndex);
		}
		
		if(p_DrawBorder()==true){
			p_DrawCharsText2(text,x,y,1,justification,startingIndex,endingByteIndex);
		}
		
		p_DrawCharsText2(text,x,y,0,justification,startingIndex,endingByteIndex);
		
		
		return 0;
	}
	
	public final int p_DrawText2(String text,float x,float y){
		p_DrawText3(text,x,y,1);
		return 0;
	}
	
	/**
	 * Starts at index 1 and passes -1, so the whole text is drawn.
	 */
	public final int p_DrawText3(String text,float x,float y,int justification){
		p_DrawText(text,x,y,justification,1,-1);
		return 0;
	}

}
