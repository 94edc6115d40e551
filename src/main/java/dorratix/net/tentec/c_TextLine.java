/*
 * Holds one source line of text and breaks it into intervals that each fit within a pixel width.
 * p_AdjustLine scans the characters and measures spans with the font. It records each break
 * through p_AddInterval into m_Intervals, which the wrapped-text drawer later walks.
 */
package dorratix.net.tentec;

class c_TextLine
{
	String m_text;
	c_IntervalsList m_Intervals;
	int m_intervalsCount;
	public c_TextLine()
	{
		m_text = "";
		m_Intervals = (new c_IntervalsList()).m_IntervalsList_new();
		m_intervalsCount = 0;
	}
	public final c_TextLine m_TextLine_new()
	{
		return this;
	}
	/**
	 * Adds drawing width plus kerning x for each char in [r_strInit, min(r_strEnd, length)). Chars
	 * with no face info add nothing, and an empty range gives 0.
	 */
	public final int p_GetTxtSpacing(String r_Text,BitmapFont r_font,int r_strInit,int r_strEnd)
	{
		int t_accumulate_spacing = 0;
		BitMapCharMetrics t_CharInfo=null;
		for(int t_k=r_strInit;t_k<bb_math.g_Min(r_strEnd,r_Text.length());t_k=t_k+1){
			t_CharInfo=r_font.p_GetFaceInfo(r_Text.charAt(t_k));
			if(t_CharInfo!=null){
				t_accumulate_spacing=(int)(t_accumulate_spacing+(t_CharInfo.m_drawingWidth+r_font.p_Kerning().m_x));
			}
		}
		return t_accumulate_spacing;
	}
	public final int p_AddInterval(int r_linestart,int r_length)
	{
		m_Intervals.p_AddInterval(r_linestart,r_length);
		m_intervalsCount+=1;
		return 0;
	}
	public final int p_AdjustLine(BitmapFont r_font,int r_maxLineWidth)
	{
		int t_IntervalStartX = 0;
		int t_last_not_separator = 0;
		int t_Accumulate_Width = 0;
		boolean t_AfterSeparator = false;
		// Intervals are rebuilt from scratch on every call, so repeated adjustment never keeps
		// segments from an earlier pass.
		m_Intervals.p_Clear();
		m_intervalsCount=0;
		for(int t_i=0;t_i<m_text.length();t_i=t_i+1){
			int t_ascii_code=(int)(m_text.charAt(t_i));
			int t_NextWordWidth=(int)(r_font.p_GetTxtWidth(m_text,t_last_not_separator+1,t_i+1,false));
			// ASCII letters, digits and underscore count as word characters. Every other
			// character, including spaces and punctuation, is a break point.
			if(t_ascii_code>=97 && t_ascii_code<=122 || t_ascii_code>=65 && t_ascii_code<=90 || t_ascii_code>=48 && t_ascii_code<=57 || t_ascii_code==95){
				if(t_AfterSeparator==true){
					t_AfterSeparator=false;
					// On the first word character after a separator, the span from the last break
					// up to here is added to the accumulated width, and the break marker moves to
					// this character.
					t_Accumulate_Width=t_Accumulate_Width+p_GetTxtSpacing(m_text,r_font,t_last_not_separator,t_i);
					t_last_not_separator=t_i;
					t_NextWordWidth=(int)(r_font.p_GetTxtWidth(m_text,t_last_not_separator+1,t_i+1,false));
				}
			}else{
				int t_spacing=0;
				t_spacing=p_GetTxtSpacing(m_text,r_font,t_last_not_separator,t_i);
				t_Accumulate_Width=t_Accumulate_Width+t_spacing;
				t_last_not_separator=t_i;
				t_NextWordWidth=(int)(r_font.p_GetTxtWidth(m_text,t_last_not_separator+1,t_i+1,false));
				t_AfterSeparator=true;
			}
			// When the placed width plus the pending word would exceed the limit, the line is cut
			// at the last break point and width counting restarts from there.
			if(t_Accumulate_Width+t_NextWordWidth>r_maxLineWidth){
				p_AddInterval(t_IntervalStartX,t_last_not_separator);
				t_Accumulate_Width=0;
				t_IntervalStartX=t_last_not_separator;
			}
		}
		// The remainder always becomes a final interval, so an empty line still yields one
		// interval from 0 to 0.
		p_AddInterval(t_IntervalStartX,m_text.length());
		return 0;
	}
}
