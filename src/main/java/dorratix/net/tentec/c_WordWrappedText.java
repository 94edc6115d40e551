/*
 * Word-wraps a multi-line string to a pixel width and draws a window of the wrapped rows. Setting
 * the font, the width or a different text reruns p_Recalculate. That method splits on newlines and
 * lets each c_TextLine compute its own intervals. p_PartialDraw then walks every interval of every
 * line as one continuous row sequence.
 */
package dorratix.net.tentec;

class c_WordWrappedText
{
	BitmapFont m_font;
	int m_width;
	int m_linesCount;
	String m_text;
	c_TextLine[] m_lines;
	int m_maxheight;
	public c_WordWrappedText()
	{
		m_font = null;
		m_width = 0;
		// Index of the last used line, so -1 means there are no lines.
		m_linesCount = -1;
		m_text = "";
		m_lines = new c_TextLine[100];
		m_maxheight = 0;
	}
	public final c_WordWrappedText m_WordWrappedText_new()
	{
		return this;
	}
	public final BitmapFont p_Font()
	{
		return m_font;
	}
	public final int p_Clear()
	{
		// Only the count is reset; the c_TextLine objects stay in m_lines for reuse by
		// p_AppendLine.
		m_linesCount=-1;
		return 0;
	}
	public final c_TextLine p_AppendLine()
	{
		m_linesCount+=1;
		// The array grows before the index reaches the last slot. With 100 slots, index 99
		// triggers a resize to 199.
		if(m_linesCount>=bb_std_lang.length(m_lines)-1){
			m_lines=(c_TextLine[])bb_std_lang.resize(m_lines,m_linesCount+100,c_TextLine.class);
		}
		if(m_lines[m_linesCount]==null){
			m_lines[m_linesCount]=(new c_TextLine()).m_TextLine_new();
		}
		m_lines[m_linesCount].m_text="";
		return m_lines[m_linesCount];
	}
	public final int p_Recalculate()
	{
		// Nothing is rebuilt until both a font and a nonzero width are set.
		if(m_font!=null && m_width!=0){
			p_Clear();
			String[] t_strLines=bb_std_lang.split(m_text,"\n");
			String[] t_=t_strLines;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				String t_line=t_[t_2];
				t_2=t_2+1;
				c_TextLine t_lin=p_AppendLine();
				t_lin.m_text=t_line;
				t_lin.p_AdjustLine(p_Font(),m_width);
			}
		}
		return 0;
	}
	public final void p_Font2(BitmapFont r_font)
	{
		m_font=r_font;
		p_Recalculate();
	}
	public final int p_Width()
	{
		return m_width;
	}
	public final void p_Width2(int r_w)
	{
		m_width=r_w;
		p_Recalculate();
	}
	public final int p_Maxheight()
	{
		return m_maxheight;
	}
	public final void p_Maxheight2(int r_h)
	{
		m_maxheight=r_h;
	}
	public final String p_Text()
	{
		return m_text;
	}
	public final void p_Text2(String r_txt)
	{
		if(m_text.compareTo(r_txt)!=0){
			m_text=r_txt;
			p_Recalculate();
		}
	}
	public final int p_PartialDraw(int r_start,int r_items,int r_xOffset,int r_yOffset,int r_align)
	{
		int t_curline = 0;
		for(int t_i=0;t_i<=m_linesCount;t_i=t_i+1){
			c_Enumerator4 t_3=m_lines[t_i].m_Intervals.m_contents.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_TxtInterval t_curr=t_3.p_NextObject();
				// Rows are counted across all lines. So start 2 with items 3 draws rows 2, 3 and
				// 4, whichever lines hold them.
				if(t_curline>=r_start && t_curline<r_start+r_items){
					p_Font().p_DrawText(m_lines[t_i].m_text,r_xOffset,r_yOffset,r_align,t_curr.m_InitOffset+1,t_curr.m_EndOffset);
					r_yOffset+=p_Font().p_GetFontHeight()-4;
				}
				t_curline+=1;
			}
		}
		return 0;
	}
}
