/*
 * Draws a results page with six views, picked by currentSide from a strip of 90-pixel cells along
 * the bottom of the screen. p_oSetup opens on view 2 and moves g_sidebox under it. p_oDrawMe draws
 * the chosen view inside a pushed matrix. p_oUpdateMe handles releases first: it checks the hot
 * zones of view 2, then the strip, and after that the panning of the zoomable view 5. currentSide,
 * the drag anchors startX and startY, panX and panY, and lastUpTime carry state from one frame to
 * the next.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;

class Page6 extends PageType
{
	/**
	 * Runs the base page initialiser and returns this, so creation and setup can be chained.
	 */
	public final Page6 initPage6()
	{
		super.m_Pagetype_new();

		return this;
	}

	@Override
	public final int p_oSetup()
	{
		m_pagenum = 6;

		currentSide = 2;

		// Puts the highlight under cell 2 at x 2*90 = 180, the same cell-times-90 mapping that
		// p_oUpdateMe uses when a cell is tapped.
		FxAnimator.g_oFX_MoveTo(g_sidebox, currentSide * 90, g_sh - 56, 4, 4, -1, 0, 0, 0);

		return 0;
	}

	@Override
	public final int p_oDrawMe()
	{
		bb_graphics.g_PushMatrix();


		if (currentSide == 0)
		{
            // The grid starts at (116, 143) and spans 225 pixels, so its baseline is at 143 + 225
            // = 368, the constant the curve code below subtracts from.
            int scaleX = 116;
            int scaleY = 143;
            int barHeight = 225;


			bb_graphics.g_DrawImage(graph, 10, 60, 0);

            bb_graphics.g_SetColor(255, 255, 255);

            // Labels count down from g_ymax by g_ymax/g_llines in float; the (int) cast truncates
            // each one as it is drawn.
            float curNum = bb_vb.g_ymax;

            // The g_llines > 0 guard keeps the divisions below from dividing by zero; with no
            // lines, the grid, yield line and curves are all left out.
            if (bb_vb.g_llines > 0)
            {
                // Integer division, so rounding leaves a small gap above the baseline. For
                // g_llines 5: space 45, labels 1000, 800 … 0 at y 143, 188 … 368 when g_ymax is
                // 1000.
                int space = barHeight/bb_vb.g_llines;

                // Runs g_llines+1 times so the bottom label is drawn, but the bottom grid line is
                // skipped by the i != g_llines test.
                for (int i=0; i<=bb_vb.g_llines; i++)
                {
                    if (i!= bb_vb.g_llines)
                        bb_graphics.g_DrawLine(scaleX, scaleY+(i*space), 516, scaleY+(i*space));

                    gameFont18.p_DrawText3(String.valueOf((int)curNum), 100, scaleY+(i*space), 3);
                    curNum = curNum - (bb_vb.g_ymax/bb_vb.g_llines);
                }


                bb_graphics.g_SetColor(255, 30, 0);
                // The red line marks material yield on the same scale: 368 minus the value's share
                // of g_ymax times 225, so g_ymax sits at 143 and zero at 368.
                float yieldY = ((bb_vb.g_inspector.m_materialYield/bb_vb.g_ymax)*barHeight);
                yieldY = 368-yieldY;

                // With m_x at 0 the end x is 116 + 402 = 518, which matches the right end of the
                // curves.
                drawLineWidth(scaleX, yieldY, m_x+scaleX+402, yieldY, 4, 1);


                if (g_TORQUEONLY == false)
                {
                    bb_graphics.g_SetColor(187, 209, 231);
                    // Rises from the baseline at x 116 to the col1[1] value at x 250; for example,
                    // 500 with g_ymax 1000 gives 112.5, so y is 255.5.
                    float firstLine = ((bb_vb.g_getfloat(col1[1])/bb_vb.g_ymax)*barHeight);
                    firstLine = 368-firstLine;
                    drawLineWidth(scaleX, 368, 250, firstLine, 4, 1);

                    // The second point is truncated to int, unlike firstLine, and the curve then
                    // runs flat from x 384 to 518.
                    int secondLine = (int)((bb_vb.g_getfloat(col1[2])/bb_vb.g_ymax)*barHeight);
                    secondLine = 368-secondLine;
                    drawLineWidth(250, firstLine, 384, secondLine, 4, 1);

                    drawLineWidth(384, secondLine, 518, secondLine, 4, 1);


                    // A second, orange curve that starts from col1[0] is added only when the ratio
                    // is not 100; it reuses both y variables.
                    if (bb_vb.g_inspector.m_ratio != 100)
                    {
                        bb_graphics.g_SetColor(240, 138, 78);

                        firstLine = ((bb_vb.g_getfloat(col1[0])/bb_vb.g_ymax)*barHeight);
                        firstLine = 368-firstLine;
                        drawLineWidth(scaleX, 368, 250, firstLine, 4, 1);

                        secondLine = (int)((bb_vb.g_getfloat(col1[2])/bb_vb.g_ymax)*barHeight);
                        secondLine = 368-secondLine;
                        drawLineWidth(250, firstLine, 384, secondLine, 4, 1);

                        drawLineWidth(384, secondLine, 518, secondLine, 4, 1);
                    }
                }
                else // IF INSPECTOR FOR TIGHTENING TORQUE ONLY
                {
                    bb_graphics.g_SetColor(187, 209, 231);

                    // In torque-only mode there is one rise to the col1[3] value, which then holds
                    // flat across both later segments.
                    int secondLine = (int)((bb_vb.g_getfloat(col1[3])/bb_vb.g_ymax)*barHeight);
                    secondLine = 368-secondLine;
                    drawLineWidth(scaleX, 368, 250, secondLine, 4, 1);

                    drawLineWidth(250, secondLine, 384, secondLine, 4, 1);

                    drawLineWidth(384, secondLine, 518, secondLine, 4, 1);

                }

            }


            bb_graphics.g_SetColor(255, 255, 255);




		}
		else if (currentSide == 1)
		{

			pressurePic.p_oDrawat(100, 500);

			pressureTable.p_oDrawat(9, 60);


			// Ratio 100 shows a single row with pressure b. Any other ratio also gets the two
			// fixed rows at y 345 and 373.
			if (bb_vb.g_inspector.m_ratio == 100)
			{
                gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressureb), 320, 198, 2);
                gameFont18.p_DrawText3(col7[10], 430, 198, 2);

				gameFont18.p_DrawText3("1", 190, 198, 2);
			}
			else
			{
                if (bb_vb.g_inspector.m_ratio == 50)
                {
                    gameFont18.p_DrawText3("1", 190, 198, 2);
                    gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressurea), 320, 198, 2);
                    gameFont18.p_DrawText3(col7[9], 430, 198, 2);


                    gameFont18.p_DrawText3("2", 190, 225, 2);
                    gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressureb), 320, 225, 2);
                    gameFont18.p_DrawText3(col7[10], 430, 225, 2);
                }

                // At ratio 25, four rows step down by 27 pixels from y 198. They are numbered 1,
                // 3, 2, 4: the odd rows show pressure a and the even rows pressure b.
                if (bb_vb.g_inspector.m_ratio == 25)
                {
                    gameFont18.p_DrawText3("1", 190, 198, 2);
                    gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressurea), 320, 198, 2);
                    gameFont18.p_DrawText3(col7[9], 430, 198, 2);

                    gameFont18.p_DrawText3("3", 190, 225, 2);
                    gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressurea), 320, 225, 2);
                    gameFont18.p_DrawText3(col7[9], 430, 225, 2);

                    gameFont18.p_DrawText3("2", 190, 252, 2);
                    gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressureb), 320, 252, 2);
                    gameFont18.p_DrawText3(col7[10], 430, 252, 2);

                    gameFont18.p_DrawText3("4", 190, 279, 2);
                    gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressureb), 320, 279, 2);
                    gameFont18.p_DrawText3(col7[10], 430, 279, 2);
                }


                gameFont18.p_DrawText3("1", 190, 345, 2);
                gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressureb), 320, 345, 2);
                gameFont18.p_DrawText3(col7[10], 430, 345, 2);

                gameFont18.p_DrawText3("1", 190, 373, 2);
                gameFont18.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_pressureb), 320, 373, 2);
                gameFont18.p_DrawText3(col7[10], 430, 373, 2);

			}


			// Reads entries 0 to m_numbolts-1 of g_boltcoords, so the array needs at least that
			// many. Bolts are drawn first, then black leader lines, then the labels on top.
			for (int i=0; i<=bb_vb.g_inspector.m_numbolts-1; i++)
				g_bolt.p_oDrawat((int) g_boltcoords[i].m_x, (int) g_boltcoords[i].m_y);

			bb_graphics.g_SetColor(0, 0, 0);
			for (int i=0; i<=bb_vb.g_inspector.m_numbolts-1; i++)
                bb_graphics.g_DrawLine(g_boltcoords[i].m_x, g_boltcoords[i].m_y, m_x+g_boltcoords[i].m_x2, g_boltcoords[i].m_y2);

			bb_graphics.g_SetColor(255, 255, 255);
			for (int i=0; i<=bb_vb.g_inspector.m_numbolts-1; i++)
			{

				// Only the texts "1" to "4" have a sprite, so a bolt with any other text gets no
				// label.
				if (g_boltcoords[i].m_text.compareTo("1") == 0)
				{
					num1.p_oDrawat((int)g_boltcoords[i].m_x2, (int)g_boltcoords[i].m_y2);
				}
				if (g_boltcoords[i].m_text.compareTo("2") == 0)
				{
					num2.p_oDrawat((int)g_boltcoords[i].m_x2, (int)g_boltcoords[i].m_y2);
				}
				if (g_boltcoords[i].m_text.compareTo("3") == 0)
				{
					num3.p_oDrawat((int)g_boltcoords[i].m_x2, (int)g_boltcoords[i].m_y2);
				}
				if (g_boltcoords[i].m_text.compareTo("4") == 0)
				{
					num4.p_oDrawat((int)g_boltcoords[i].m_x2, (int)g_boltcoords[i].m_y2);
                }
			}

			gameFont24.p_DrawText3(String.valueOf(bb_vb.g_inspector.m_ratio)+" %", g_sw-10, 65, 3);

		}
		else if (currentSide == 2)
		{
			// Shows the table with the col1[2] pressure in PSI in the top right corner.
			drawTable(10, 0);

            gameFont24.p_DrawText3(col1[2]+" PSI", g_sw-10, 70, 3);

		}
		else if (currentSide == 3)
		{
			bb_graphics.g_DrawImage(tightTorque, 10, 50, 0);

            // col6[0] appears twice: large in the header and again in the table.
            gameFont24.p_DrawText3(col6[0], g_sw-80, 60, 3);

            gameFont18.p_DrawText3(col6[0], 240, 190, 2);


            gameFont18.p_DrawText3(col6[1], 430, 190, 2);



		}
		else if (currentSide == 4)
		{
			bb_graphics.g_DrawImage(resultsThread, 10, 50, 0);


			if (g_TORQUEONLY == false)
			{
				if (bb_vb.g_inspector.m_ratio != 100)
				{
					bb_graphics.g_SetColor(226, 137, 86);
					// Each bar grows from its top y down to 698, so its height is 698 minus that
					// y; a smaller paY, pbY or pcY makes a taller bar.
					bb_graphics.g_DrawRect(234, paY, 75, 698-paY);
				}

				bb_graphics.g_SetColor(128, 183, 251);
				bb_graphics.g_DrawRect(234, pbY, 75, 698-pbY);
			}

			bb_graphics.g_SetColor(104, 249, 134);
			bb_graphics.g_DrawRect(234, pcY, 75, 698-pcY);

			bb_graphics.g_SetColor(255, 255, 255);
			p100a.p_oDrawat(230, 169);
            if (g_TORQUEONLY == false)
            {
                if (bb_vb.g_inspector.m_ratio != 100)
                    pressureSpritePa.p_oDrawat(230, paY);
                pressureSpritePb.p_oDrawat(315, pbY);
            }
			// The green bar and its label are drawn in every mode, while the a and b bars appear
			// only when the mode is not torque-only.
			pressureSpritePc.p_oDrawat(230, pcY+5);

			bb_graphics.g_SetColor(0, 0, 0);
            if (g_TORQUEONLY == false)
            {
                if (bb_vb.g_inspector.m_ratio != 100)
                    gameFont18.p_DrawText3(col5[0]+"%", g_sw/2, paY, 2);
                gameFont18.p_DrawText3(col5[1]+"%", g_sw/2, pbY, 2);
            }
			gameFont18.p_DrawText3(col5[2]+"%", g_sw/2, pcY, 2);

			bb_graphics.g_SetColor(255, 255, 255);

			gameFont24.p_DrawText3(col5[3]+" %", g_sw-10, 60, 3);

		}
		else if (currentSide == 5)
		{
			// Puts image point (panX, panY) at the screen centre. For example, with scale 2, panX
			// 100 and halfWidth 240, the shift is -200 + 240 = 40, so x 100 maps to 40 + 200 =
			// 240.
			bb_graphics.g_Translate(-g_currentscale*panX+halfWidth, -g_currentscale*panY+halfHeight);
			bb_graphics.g_Scale(g_currentscale, g_currentscale);

			// Until resultsBmp exists, view 5 shows nothing but the transform.
			if (resultsBmp != null)
				bb_graphics.g_DrawImage(resultsBmp, 0, 0, 0);
		}



		// Pairs with g_PushMatrix so the zoom transform of side 5 does not reach later drawing.
		bb_graphics.g_PopMatrix();


		// The title is set again on every draw.
		m_pagetitle = "Results";

		return 0;
	}

	@Override
	public final int p_oUpdateMe()
	{

		if (currentSide == 2)
		{
		}

		if (g_oTouch.p_oIsUp() != 0)
		{
			// A release clears the drag anchors, so the next press starts a new pan instead of
			// jumping by the distance since the last touch.
			startX = -1;
			startY = -1;


			if (currentSide == 2)
			{
				// Touches are tested as 8x8 squares. View 2 sends the user to page 5 when any of
				// g_info[0..2] is set, or to page 4 when g_info[3] or g_info[4] is set. The early
				// return skips the strip check below.
				if (g_info[0]+g_info[1]+g_info[2] > 0 && c_OVINE.m_RectsOverlap(g_oTouch.p_oGetLastX(), g_oTouch.p_oGetLastY(), 8, 8, 466, 205, 54, 84) != 0)
				{
					bb_vb.g_jumppage(5);
					return 0;
				}
				else if (g_info[3]+g_info[4] > 0 && c_OVINE.m_RectsOverlap(g_oTouch.p_oGetLastX(), g_oTouch.p_oGetLastY(), 8, 8, 178, 360, 170, 54) != 0)
				{
					bb_vb.g_jumppage(4);
					return 0;
				}
			}

			// SIDE SELECT
			if (g_info[0]+g_info[1]+g_info[2]+g_info[3]+g_info[4] == 0 && c_OVINE.m_RectsOverlap(g_oTouch.p_oGetLastX(), g_oTouch.p_oGetLastY(), 8, 8, 0, g_sh-56, g_sw, 56) != 0)
			{
				// Views can be switched only while all five g_info counters add up to zero; the
				// strip is the bottom 56 pixels across the full width.
				resetDragZoom();
				g_oTouch.p_Reset();

				// The tap's x divided by 90 picks the cell; for example, x 200 gives view 2.
				currentSide = g_oTouch.p_oGetLastX() / 90;

				FxAnimator.g_oFX_MoveTo(g_sidebox, currentSide*90, g_sh-56, 4, 4, -1, 0, 0, 0);

				if (currentSide == 5)
				{
					// Opening view 5 always clears pass and sets saveResults.
					pass = "";
					saveResults = true;
				}
			}
		}

		if (currentSide == 5)
		{
			// The share button opens the bitmap at g_SAVE_PATH/g_filename.bmp.
			if (shareBut.update() != 0)
				tentec.LaunchViewPic(g_SAVE_PATH+"/"+g_filename+".bmp");

			// Panning is ignored during a pinch and until g_oTouch.m_lastpinch has passed, so fingers
			// lifting after a zoom do not drag the image.
			if (g_oTouch.p_oIsPinching() == false && g_oTouch.m_lastpinch < c_OVINE.m_oMillisecs())
			{
				if (g_oTouch.p_oIsDown() != 0)
				{
					// Drags in the top and bottom 50 pixels do not pan, so the header and the
					// strip stay tappable.
					if (g_oTouch.p_oGetLastY() > 50 && g_oTouch.p_oGetLastY() < g_sh-50)
					{
						if (startX != -1)
							panX += (startX - g_oTouch.p_oGetLastX())/2;

						startX = g_oTouch.p_oGetLastX();

						if (startY != -1)
							panY += (startY - g_oTouch.p_oGetLastY())/2;

						startY = g_oTouch.p_oGetLastY();
					}
				}
				else if (g_oTouch.p_oIsUp() != 0)
				{
					// a second release within 500 ms resets the zoom
					if (lastUpTime == 0)
						lastUpTime = c_OVINE.m_oMillisecs();
					else if (c_OVINE.m_oMillisecs() - lastUpTime < 500)
					{
						lastUpTime = 0;
						resetDragZoom();
					}
					else
						lastUpTime = c_OVINE.m_oMillisecs();
				}
			}
		}

		return 0;
	}
}
