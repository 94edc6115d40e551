package dorratix.net.tentec;

import static dorratix.net.tentec.Boltload.*;

class Page6 extends PageType
{
	public final Page6 initPage6()
	{
		super.initPageType();

		return this;
	}

	@Override
	public final int setup()
	{
		pageNum = 6;

		nextSide = 2;

		FxAnimator.moveTo(sideBox, nextSide * 90, screenHeight - 56, 4, 4, -1, 0, 0, 0);

		return 0;
	}

	@Override
	public final int drawMe()
	{
		Graphics.pushMatrix();


		if (nextSide == 0)
		{
            int scaleX = 116;
            int scaleY = 143;
            int barHeight = 225;


			Graphics.drawImage(graph, 10, 60, 0);

            Graphics.setColor(255, 255, 255);

            float curNum = FlangeBoltCalc.maxYield;

            if (FlangeBoltCalc.lineCount > 0)
            {
                // Integer division, so rounding leaves a small gap above the baseline. For
                // lineCount 5: space 45, labels 1000, 800 … 0 at y 143, 188 … 368 when maxYield is
                // 1000.
                int space = barHeight/FlangeBoltCalc.lineCount;

                // Runs lineCount+1 times so the bottom label is drawn, but the bottom grid line is
                // skipped at 52.
                for (int i=0; i<=FlangeBoltCalc.lineCount; i++)
                {
                    if (i!= FlangeBoltCalc.lineCount)
                        Graphics.drawLine(scaleX, scaleY+(i*space), 516, scaleY+(i*space));

                    gameFont18.drawText(String.valueOf((int)curNum), 100, scaleY+(i*space), 3);
                    curNum = curNum - (FlangeBoltCalc.maxYield/FlangeBoltCalc.lineCount);
                }


                Graphics.setColor(255, 30, 0);
                // The red line marks material yield on the same scale: 368 minus the value's share
                // of maxYield times 225, so maxYield sits at 143 and zero at 368.
                float fmax = ((FlangeBoltCalc.inspector.materialYield/FlangeBoltCalc.maxYield)*barHeight);
                fmax = 368-fmax;

                drawLineWidth(scaleX, fmax, x+scaleX+402, fmax, 4, 1);


                if (torqueOnly == false)
                {
                    Graphics.setColor(187, 209, 231);
                    float firstLine = ((FlangeBoltCalc.getFloat(col1[1])/FlangeBoltCalc.maxYield)*barHeight);
                    firstLine = 368-firstLine;
                    drawLineWidth(scaleX, 368, 250, firstLine, 4, 1);

                    // Truncated to int while firstLine stays float, so this end point snaps to
                    // whole pixels.
                    int secondLine = (int)((FlangeBoltCalc.getFloat(col1[2])/FlangeBoltCalc.maxYield)*barHeight);
                    secondLine = 368-secondLine;
                    drawLineWidth(250, firstLine, 384, secondLine, 4, 1);

                    drawLineWidth(384, secondLine, 518, secondLine, 4, 1);


                    // Drawn after the blue curve, so the orange curve lies on top wherever the two
                    // meet.
                    if (FlangeBoltCalc.inspector.ratio != 100)
                    {
                        Graphics.setColor(240, 138, 78);

                        firstLine = ((FlangeBoltCalc.getFloat(col1[0])/FlangeBoltCalc.maxYield)*barHeight);
                        firstLine = 368-firstLine;
                        drawLineWidth(scaleX, 368, 250, firstLine, 4, 1);

                        secondLine = (int)((FlangeBoltCalc.getFloat(col1[2])/FlangeBoltCalc.maxYield)*barHeight);
                        secondLine = 368-secondLine;
                        drawLineWidth(250, firstLine, 384, secondLine, 4, 1);

                        drawLineWidth(384, secondLine, 518, secondLine, 4, 1);
                    }
                }
                else // IF INSPECTOR FOR TIGHTENING TORQUE ONLY
                {
                    Graphics.setColor(187, 209, 231);

                    float firstLine = ((FlangeBoltCalc.getFloat(col1[3])/FlangeBoltCalc.maxYield)*barHeight);
                    firstLine = 368-firstLine;

                    int secondLine = (int)((FlangeBoltCalc.getFloat(col1[3])/FlangeBoltCalc.maxYield)*barHeight);
                    secondLine = 368-secondLine;
                    drawLineWidth(scaleX, 368, 250, secondLine, 4, 1);

                    drawLineWidth(250, secondLine, 384, secondLine, 4, 1);

                    drawLineWidth(384, secondLine, 518, secondLine, 4, 1);

                }

            }


            Graphics.setColor(255, 255, 255);




		}
		else if (nextSide == 1)
		{

			pressurePic.drawAt(100, 500);

			pressureTable.drawAt(9, 60);


			// Label rows are 27 px apart. Ratio 100 fills one row, 50 fills two, 25 fills four.
			if (FlangeBoltCalc.inspector.ratio == 100)
			{
                gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureB), 320, 198, 2);
                gameFont18.drawText(labels7[10], 430, 198, 2);

				gameFont18.drawText("1", 190, 198, 2);
			}
			else
			{
                if (FlangeBoltCalc.inspector.ratio == 50)
                {
                    gameFont18.drawText("1", 190, 198, 2);
                    gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureA), 320, 198, 2);
                    gameFont18.drawText(labels7[9], 430, 198, 2);


                    gameFont18.drawText("2", 190, 225, 2);
                    gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureB), 320, 225, 2);
                    gameFont18.drawText(labels7[10], 430, 225, 2);
                }

                if (FlangeBoltCalc.inspector.ratio == 25)
                {
                    gameFont18.drawText("1", 190, 198, 2);
                    gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureA), 320, 198, 2);
                    gameFont18.drawText(labels7[9], 430, 198, 2);

                    gameFont18.drawText("3", 190, 225, 2);
                    gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureA), 320, 225, 2);
                    gameFont18.drawText(labels7[10], 430, 225, 2);

                    gameFont18.drawText("2", 190, 252, 2);
                    gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureB), 320, 252, 2);
                    gameFont18.drawText(labels7[10], 430, 252, 2);

                    gameFont18.drawText("4", 190, 279, 2);
                    gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureB), 320, 279, 2);
                    gameFont18.drawText(labels7[10], 430, 279, 2);
                }


                // These two rows appear for every ratio except 100.
                gameFont18.drawText("1", 190, 345, 2);
                gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureB), 320, 345, 2);
                gameFont18.drawText(labels7[10], 430, 345, 2);

                gameFont18.drawText("1", 190, 373, 2);
                gameFont18.drawText(String.valueOf(FlangeBoltCalc.inspector.pressureB), 320, 373, 2);
                gameFont18.drawText(labels7[10], 430, 373, 2);

			}


			for (int i=0; i<=FlangeBoltCalc.inspector.numBolts-1; i++)
				bitmapSpriteB.drawAt((int) boltCoords[i].x, (int) boltCoords[i].y);

			Graphics.setColor(0, 0, 0);
			for (int i=0; i<=FlangeBoltCalc.inspector.numBolts-1; i++)
                Graphics.drawLine(boltCoords[i].x, boltCoords[i].y, x+boltCoords[i].x2, boltCoords[i].y2);

			Graphics.setColor(255, 255, 255);
			for (int i=0; i<=FlangeBoltCalc.inspector.numBolts; i++)
			{

				if (boltCoords[i].text.compareTo("1") == 0)
				{
					num1.drawAt((int)boltCoords[i].x2, (int)boltCoords[i].y2);
				}
				if (boltCoords[i].text.compareTo("2") == 0)
				{
					num2.drawAt((int)boltCoords[i].x2, (int)boltCoords[i].y2);
				}
				if (boltCoords[i].text.compareTo("3") == 0)
				{
					num3.drawAt((int)boltCoords[i].x2, (int)boltCoords[i].y2);
				}
				if (boltCoords[i].text.compareTo("4") == 0)
				{
					num4.drawAt((int)boltCoords[i].x2, (int)boltCoords[i].y2);
                }
			}

			gameFont24.drawText(String.valueOf(FlangeBoltCalc.inspector.ratio)+" %", screenWidth-10, 65, 3);

		}
		else if (nextSide == 2)
		{
			drawTable(10, 0);

            gameFont24.drawText(col1[2]+" PSI", screenWidth-10, 70, 3);

		}
		else if (nextSide == 3)
		{
			Graphics.drawImage(tightTorque, 10, 50, 0);

            gameFont24.drawText(col6[0], screenWidth-80, 60, 3);

            gameFont18.drawText(col6[0], 240, 190, 2);


            gameFont18.drawText(col6[1], 430, 190, 2);



		}
		else if (nextSide == 4)
		{
			Graphics.drawImage(resultsThread, 10, 50, 0);


			if (torqueOnly == false)
			{
				if (FlangeBoltCalc.inspector.ratio != 100)
				{
					Graphics.setColor(226, 137, 86);
					// Bars grow up from a fixed bottom at y 698, so the height is 698 minus the
					// top.
					Graphics.drawRect(234, paY, 75, 698-paY);
				}

				Graphics.setColor(128, 183, 251);
				Graphics.drawRect(234, pbY, 75, 698-pbY);
			}

			Graphics.setColor(104, 249, 134);
			Graphics.drawRect(234, pcY, 75, 698-pcY);

			Graphics.setColor(255, 255, 255);
			pressure100a.drawAt(230, 169);
            if (torqueOnly == false)
            {
                if (FlangeBoltCalc.inspector.ratio != 100)
                    pressureSpritePa.drawAt(230, paY);
                pressureSpritePb.drawAt(315, pbY);
            }
			pressureSpritePc.drawAt(230, pcY+5);

			Graphics.setColor(0, 0, 0);
            if (torqueOnly == false)
            {
                if (FlangeBoltCalc.inspector.ratio != 100)
                    gameFont18.drawText(col5[0]+"%", screenWidth/2, paY, 2);
                gameFont18.drawText(col5[1]+"%", screenWidth/2, pbY, 2);
            }
			gameFont18.drawText(col5[2]+"%", screenWidth/2, pcY, 2);

			Graphics.setColor(255, 255, 255);

			gameFont24.drawText(col5[3]+" %", screenWidth-10, 60, 3);

		}
		else if (nextSide == 5)
		{
			// Translate comes before scale, so the offset is in screen pixels and the point (panX,
			// panY) lands at the screen centre at any zoom.
			Graphics.translate(-currentScale*panX+halfWidth, -currentScale*panY+halfHeight);
			Graphics.scale(currentScale, currentScale);

			if (resultsBmp != null)
				Graphics.drawImage(resultsBmp, 0, 0, 0);
		}



		// Pairs with pushMatrix so the zoom transform of side 5 does not reach later drawing.
		Graphics.popMatrix();


		pageTitle = "Results";

		return 0;
	}

	@Override
	public final int updateMe()
	{

		if (nextSide == 2)
		{
		}

		if (touch.isUp() != 0)
		{
			// Clears the drag start so the next touch begins a new drag instead of jumping from
			// the old position.
			startX = -1;
			startY = -1;


			if (nextSide == 2)
			{
				if (info[0]+info[1]+info[2] > 0 && Ovine.rectsOverlap(touch.getLastX(), touch.getLastY(), 8, 8, 466, 205, 54, 84) != 0)
				{
					FlangeBoltCalc.jumpPage(5);
					// Returns at once so the same release does not also act as a side select.
					return 0;
				}
				else if (info[3]+info[4] > 0 && Ovine.rectsOverlap(touch.getLastX(), touch.getLastY(), 8, 8, 178, 360, 170, 54) != 0)
				{
					FlangeBoltCalc.jumpPage(4);
					return 0;
				}
			}

			// SIDE SELECT
			if (info[0]+info[1]+info[2]+info[3]+info[4] == 0 && Ovine.rectsOverlap(touch.getLastX(), touch.getLastY(), 8, 8, 0, screenHeight-56, screenWidth, 56) != 0)
			{
				resetDragZoom();
				touch.reset();

				nextSide = touch.getLastX() / 90;

				FxAnimator.moveTo(sideBox, nextSide*90, screenHeight-56, 4, 4, -1, 0, 0, 0);

				// Leaving this side clears nothing. Entering it sets these flags on every
				// selection.
				if (nextSide == 5)
				{
					pass = "";
					saveResults = true;
				}
			}
		}

		if (nextSide == 5)
		{
			if (shareButton.update() != 0)
				tentec.LaunchViewPic(savePath+"/"+fileName+".bmp");

			// Panning is ignored during a pinch and until touch.lastPinch has passed, so fingers
			// lifting after a zoom do not drag the image.
			if (touch.isPinching() == false && touch.lastPinch < Ovine.millisecs())
			{
				if (touch.isDown() != 0)
				{
					// Touches within 50 px of the top or bottom edge do not pan.
					if (touch.getLastY() > 50 && touch.getLastY() < screenHeight-50)
					{
						if (startX != -1)
							panX += (startX - touch.getLastX())/2;

						startX = touch.getLastX();

						if (startY != -1)
							panY += (startY - touch.getLastY())/2;

						startY = touch.getLastY();
					}
				}
				else if (touch.isUp() != 0)
				{
					// a second release within 500 ms resets the zoom
					if (lastUpTime == 0)
						lastUpTime = Ovine.millisecs();
					else if (Ovine.millisecs() - lastUpTime < 500)
					{
						// Back to 0 so a third release starts a new pair instead of resetting
						// again.
						lastUpTime = 0;
						resetDragZoom();
					}
					else
						lastUpTime = Ovine.millisecs();
				}
			}
		}

		return 0;
	}
}
