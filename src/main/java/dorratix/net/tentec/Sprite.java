/*
 * A sprite keeps position, handle, scale, angle and colour, plus animation state that
 * p_oUpdateAnimation steps each time p_oDraw or p_oDrawat runs. m_oCreate sets it up in order:
 * p_oChangeImage picks the region and frame count, then position, then handle. Each change to
 * position, handle or scale is pushed at once to the optional collision box, which p_oMouseOver
 * tests touches against. Every draw sets the handle on the sheet image, because that image and its
 * handle belong to the sheet, not to the sprite.
 */
package dorratix.net.tentec;

/**
 * A sprite draws one image region of a sprite sheet. Its position is where the handle point lands,
 * and the collision box, if there is one, follows it.
 */
class Sprite {
	c_oSpriteSheet m_spriteSheet = null;
	/**
	 * Region index within the sheet, as passed to p_getSpriteImage.
	 */
	int m_spriteNumber = 0;
	/**
	 * The region: start position, frame size, frame count and row width used for frame offsets.
	 */
	c_oSpriteImage m_spriteImage = null;
	/**
	 * Frame count copied from the region; it bounds p_oSetCurrentFrame and the animation.
	 */
	int m_frames = 1;
	float m_x = .0f;
	float m_y = .0f;
	c_oCollisionEntity m_collisionEntity = null;
	/**
	 * Handle offset from the frame's top-left in unscaled pixels. Drawing places this point on the
	 * position.
	 */
	float m_hx = .0f;
	float m_hy = .0f;
	float m_xScale = 1.0f;
	float m_yScale = 1.0f;
	float m_angle = .0f;
	/**
	 * Only the x scale is used, so a 64 px frame at x scale 2 and y scale 0.5 still gives 64.
	 */
	int m_rad = 0;
	String m_text = "";
	/**
	 * 1 draws and 0 hides in p_oDraw and p_oDrawat; the other draw methods ignore it.
	 */
	int m_visible = 1;
	float m_a = 1.0f;
	/**
	 * Tint on the 0..255 scale, applied only by p_oDraw.
	 */
	int m_r = 255;
	int m_g = 255;
	int m_b = 255;
	/**
	 * Frames are 1-based; frame 1 sits at the region's top-left.
	 */
	int m_currentFrame = 1;
	/**
	 * Pixel offsets of the current frame inside the region, from p__calculateFrameOffsets.
	 */
	int m_yFrameOffset = 0;
	int m_xFrameOffset = 0;
	/**
	 * Non-zero freezes the animation on its current frame.
	 */
	int m_animPaused = 0;
	/**
	 * Type 4 loops, but the frame step starts at 0, so nothing moves until
	 * m_frameIncrementalCounter is set.
	 */
	int m_animType = 4;
	/**
	 * Starting at 1 with speed 4, the first step comes on the third call, then one every fourth
	 * call.
	 */
	int m_animSpeedCounter = 1;
	/**
	 * Compared with an int counter, so 2.5 steps on every third call.
	 */
	float m_animSpeed = 4.0f;
	/**
	 * Frames moved per step; negative runs backwards, which types 3 and 6 test for at the low end.
	 */
	int m_frameIncrementalCounter = 0;
	/**
	 * Set by p_oKill and by types 1 and 2 at the end; no draw or animation method here checks it.
	 */
	int m_dead = 0;
	public final Sprite m_oSprite_new() {
		return this;
	}
	/**
	 * The number must exist in the sheet, because p_getSpriteImage returns null otherwise and the
	 * next line would throw. The frame count is copied here, so a later p_oSetupAnimFrame does not
	 * reach this sprite.
	 */
	public final int p_oChangeImage(c_oSpriteSheet t_inSpriteSheet,int t_inSpriteNumber) {
		this.m_spriteSheet = t_inSpriteSheet;
		this.m_spriteNumber = t_inSpriteNumber;
		this.m_spriteImage = this.m_spriteSheet.p_getSpriteImage(t_inSpriteNumber);
		// The current frame and its offsets are not recomputed here; they change on the next
		// animation step or p__calculateFrameOffsets call.
		this.m_frames = this.m_spriteImage.m_totalFrames;
		return 0;
	}
	public final int p_oUpdateCollisionPositions() {
		if(this.m_collisionEntity!=null) {
			// The box's top-left is position minus handle, truncated toward zero. With x 100.7 and
			// hx 16 it becomes 84. The angle is truncated too.
			this.m_collisionEntity.p_oUpdateCollisionPositions2((int)(this.m_x-this.m_hx),(int)(this.m_y-this.m_hy),this.m_xScale,this.m_yScale,(int)this.m_angle);
		}
		return 0;
	}
	/**
	 * Going through this method keeps the collision box in step; writing m_x directly would leave
	 * the box where it was.
	 */
	public final int p_oSetPosition2(float t_inX,float t_inY) {
		this.m_x = t_inX;
		this.m_y = t_inY;
		p_oUpdateCollisionPositions();
		return 0;
	}
	/**
	 * Half the scaled frame width. A 64 px frame at m_xScale 1.5 gives 48.
	 */
	public final int p_oCalcRad() {
		this.m_rad = (int)(this.m_spriteImage.m_frameWidth*0.5f*this.m_xScale);
		return 0;
	}
	/**
	 * Codes run 1 centre, 2 top-left, 3 top-centre, 4 top-right, 5 middle-left, 6 middle-right, 7
	 * bottom-left, 8 bottom-centre, 9 bottom-right. Other values keep the old handle. Offsets come
	 * from the current frame size, so set this after any frame size change.
	 */
	public final int p_oSetHandle(int t_inHandle) {
		int handle = t_inHandle;
		if(handle==1) {
			this.m_hx = (float)(this.m_spriteImage.m_frameWidth)*0.5f;
			this.m_hy = (float)(this.m_spriteImage.m_frameHeight)*0.5f;
		} else {
			if(handle==2) {
				this.m_hx = 0.0f;
				this.m_hy = 0.0f;
			} else {
				if(handle==3) {
					this.m_hx = (float)(this.m_spriteImage.m_frameWidth)*0.5f;
					this.m_hy = 0.0f;
				} else {
					if(handle==4) {
						this.m_hx = (float)(this.m_spriteImage.m_frameWidth);
						this.m_hy = 0.0f;
					} else {
						if(handle==5) {
							this.m_hx = 0.0f;
							this.m_hy = (float)(this.m_spriteImage.m_frameHeight)*0.5f;
						} else {
							if(handle==6) {
								this.m_hx = (float)(this.m_spriteImage.m_frameWidth);
								this.m_hy = (float)(this.m_spriteImage.m_frameHeight)*0.5f;
							} else {
								if(handle==7) {
									this.m_hx = 0.0f;
									this.m_hy = (float)(this.m_spriteImage.m_frameHeight);
								} else {
									if(handle==8) {
										this.m_hx = (float)(this.m_spriteImage.m_frameWidth)*0.5f;
										this.m_hy = (float)(this.m_spriteImage.m_frameHeight);
									} else {
										if(handle==9) {
											this.m_hx = (float)(this.m_spriteImage.m_frameWidth);
											this.m_hy = (float)(this.m_spriteImage.m_frameHeight);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		p_oCalcRad();
		p_oUpdateCollisionPositions();
		return 0;
	}
	/**
	 * The offset is in unscaled frame pixels. Unlike p_oSetHandle, m_rad is left as it was.
	 */
	public final int p_oSetHandle2(float t_inX,float t_inY) {
		this.m_hx = t_inX;
		this.m_hy = t_inY;
		p_oUpdateCollisionPositions();
		return 0;
	}
	/**
	 * Order matters: the image must be set before the handle, which reads frame size. The handle
	 * is then set after the position so the collision update uses the final offset.
	 */
	public static Sprite m_oCreate(c_oSpriteSheet t_inSpriteSheet,int t_inSpriteNumber,float t_inX,float t_inY) {
		Sprite t_sprite = (new Sprite()).m_oSprite_new();
		t_sprite.p_oChangeImage(t_inSpriteSheet,t_inSpriteNumber);
		t_sprite.p_oSetPosition2(t_inX,t_inY);
		t_sprite.p_oSetHandle(2);
		return t_sprite;
	}
	/**
	 * Passing -1 for a size uses the scaled frame size. A 40 px frame at m_xScale 0.5 gives 20. The
	 * box is placed at position minus handle, with angle 0.
	 */
	public final int p_oSetCollisionBox(int t_inWidth,int t_inHeight) {
		// Calling this again replaces the old box with a new one.
		this.m_collisionEntity = c_oCollisionEntity.m_oCreate((int)(this.m_x-this.m_hx),(int)(this.m_y-this.m_hy),0);
		int width = t_inWidth;
		if(width==-1) {
			width = (int)((float)(this.m_spriteImage.m_frameWidth)*this.m_xScale);
		}
		int height = t_inHeight;
		if(height==-1) {
			height = (int)((float)(this.m_spriteImage.m_frameHeight)*this.m_yScale);
		}
		this.m_collisionEntity.p_oSetBox(width,height);
		return 0;
	}
	/**
	 * The new scale reaches the radius and the collision box straight away.
	 */
	public final int p_oSetScale(float t_inXScale,float t_inYScale) {
		this.m_xScale = t_inXScale;
		this.m_yScale = t_inYScale;
		p_oCalcRad();
		p_oUpdateCollisionPositions();
		return 0;
	}
	public final int p_oSetScale2(float t_inScale) {
		this.m_xScale = t_inScale;
		this.m_yScale = t_inScale;
		p_oCalcRad();
		p_oUpdateCollisionPositions();
		return 0;
	}
	public final float p_oGetX() {
		return this.m_x;
	}
	public final float p_oGetY() {
		return this.m_y;
	}
	/**
	 * Returns 0 when no collision box was made, so the sprite cannot be hit.
	 */
	public final int p_oMouseOver(int t_touchIndex) {
		if(this.m_collisionEntity!=null) {
			return c_oCollisionEntity.m_oPointBoxCollide(BoltTensionCore.g_oTouch.p_oGetTouchX(t_touchIndex),BoltTensionCore.g_oTouch.p_oGetTouchY(t_touchIndex),this.m_collisionEntity);
		}
		return 0;
	}
	/**
	 * The point must be in the same coordinate space as the collision box.
	 */
	public final int p_oMouseOver2(int t_xx,int t_yy) {
		if(this.m_collisionEntity!=null) {
			return c_oCollisionEntity.m_oPointBoxCollide(t_xx,t_yy,this.m_collisionEntity);
		}
		return 0;
	}
	public final int p_oSetVisibility(int t_flag) {
		this.m_visible = t_flag;
		return 0;
	}
	public final int p_oSetAlpha(float t_inAlpha) {
		this.m_a = t_inAlpha;
		return 0;
	}
	public final int p_oSetAngle(float t_inAngle) {
		this.m_angle = t_inAngle;
		return 0;
	}
	public final float p_oGetAlpha() {
		return this.m_a;
	}
	public final int p_oSetColour(int t_inR,int t_inG,int t_inB) {
		this.m_r = t_inR;
		this.m_g = t_inG;
		this.m_b = t_inB;
		return 0;
	}
	public final float p_oGetXScale() {
		return this.m_xScale;
	}
	public final float p_oGetYScale() {
		return this.m_yScale;
	}
	public final float p_oGetAngle() {
		return this.m_angle;
	}
	/**
	 * Values outside 1..m_frames are ignored. The drawn offsets change only on the next animation
	 * step.
	 */
	public final int p_oSetCurrentFrame(int t_inFrame) {
		if(t_inFrame>0 && t_inFrame<=this.m_frames) {
			this.m_currentFrame = t_inFrame;
		}
		return 0;
	}
	/**
	 * Frames run left to right and wrap into rows of m_totalWidth. With 32 px frames, a 128 px
	 * width and frame 6: 160/128 gives row 1, x offset 32, y offset one frame height.
	 */
	public final int p__calculateFrameOffsets() {
		int t_frameX = (this.m_currentFrame-1)*this.m_spriteImage.m_frameWidth;
		// m_totalWidth must be at least one frame wide, or this division fails.
		int t_row = t_frameX/this.m_spriteImage.m_totalWidth;
		this.m_yFrameOffset = this.m_spriteImage.m_frameHeight*t_row;
		this.m_xFrameOffset = t_frameX-this.m_spriteImage.m_totalWidth*t_row;
		return 0;
	}
	/**
	 * An angle of -999 means use the sprite's own angle. This call neither advances the animation
	 * nor checks visibility.
	 */
	public final int p_oDrawSprite(int t_x,int t_y,float t_scalx,float t_scaly,float t_inAngle) {
		this.m_spriteSheet.m_SpriteSheetImage.p_SetHandle(this.m_hx,this.m_hy);
		if(t_inAngle==-999) {
			bb_graphics.g_DrawImageRect2(this.m_spriteSheet.m_SpriteSheetImage,(float)(t_x),(float)(t_y),this.m_spriteImage.m_startX+this.m_xFrameOffset,this.m_spriteImage.m_startY+this.m_yFrameOffset,this.m_spriteImage.m_frameWidth,this.m_spriteImage.m_frameHeight,this.m_angle,t_scalx,t_scaly,0);
		} else {
			bb_graphics.g_DrawImageRect2(this.m_spriteSheet.m_SpriteSheetImage,(float)(t_x),(float)(t_y),this.m_spriteImage.m_startX+this.m_xFrameOffset,this.m_spriteImage.m_startY+this.m_yFrameOffset,this.m_spriteImage.m_frameWidth,this.m_spriteImage.m_frameHeight,t_inAngle,t_scalx,t_scaly,0);
		}
		return 0;
	}
	public final int p_oKill() {
		// Only m_dead changes; the sprite still animates and draws.
		this.m_dead = 1;
		return 0;
	}
	/**
	 * Each call adds 1 to the counter. When it reaches m_animSpeed, the frame moves by the step
	 * and the counter resets to 0. Types: 1 stops on the last frame and sets dead; 2 sets dead
	 * once past the last frame; 3 stops at frame 1; 4 wraps to 1; 5 bounces; 6 wraps to the last
	 * frame; 8 picks at random. Any other type does nothing.
	 */
	public final int p_oUpdateAnimation() {
		if(this.m_animPaused==0) {
			if(this.m_animType==1) {
				this.m_animSpeedCounter += 1;
				if(this.m_animSpeedCounter>=this.m_animSpeed) {
					// Example, 3 frames and step 1: frames go 1, 2, 3, then 4 is held at 3 and the
					// sprite is marked dead; later steps keep hitting the cap.
					this.m_currentFrame += this.m_frameIncrementalCounter;
					if(this.m_currentFrame>this.m_frames) {
						this.m_currentFrame = this.m_frames;
						this.m_dead = 1;
					}
					this.m_animSpeedCounter = 0;
					p__calculateFrameOffsets();
				}
			} else {
				if(this.m_animType==3) {
					this.m_animSpeedCounter += 1;
					if(this.m_animSpeedCounter>=this.m_animSpeed) {
						// From frame 5 with step -1 it counts 5, 4, 3, 2, 1 and then holds at 1;
						// it never sets dead.
						this.m_currentFrame += this.m_frameIncrementalCounter;
						if(this.m_currentFrame<1) {
							this.m_currentFrame = 1;
						}
						this.m_animSpeedCounter = 0;
						p__calculateFrameOffsets();
					}
				} else {
					if(this.m_animType==2) {
						// Example, 3 frames and step 1: the third step gives 4 and kills. Because
						// the counter is not reset, every later call steps and kills again.
						this.m_animSpeedCounter += 1;
						if(this.m_animSpeedCounter>=this.m_animSpeed) {
							this.m_currentFrame += this.m_frameIncrementalCounter;
							if(this.m_currentFrame>this.m_frames) {
								// The counter and offsets are left alone here, so the last shown
								// frame stays drawn.
								p_oKill();
							} else {
								this.m_animSpeedCounter = 0;
								p__calculateFrameOffsets();
							}
						}
					} else {
						if(this.m_animType==4) {
							this.m_animSpeedCounter += 1;
							if(this.m_animSpeedCounter>=this.m_animSpeed) {
								// A step above 1 drops the remainder: 5 frames and step 2 take
								// frame 5 to 7, then back to 1.
								this.m_currentFrame += this.m_frameIncrementalCounter;
								if(this.m_currentFrame>this.m_frames) {
									this.m_currentFrame = 1;
								}
								this.m_animSpeedCounter = 0;
								p__calculateFrameOffsets();
							}
						} else {
							if(this.m_animType==5) {
								this.m_animSpeedCounter += 1;
								if(this.m_animSpeedCounter>=this.m_animSpeed) {
									this.m_currentFrame += this.m_frameIncrementalCounter;
									if(this.m_currentFrame>this.m_frames) {
										// With 5 frames and step 1, frame 6 flips the step to -1
										// and shows 4.
										this.m_frameIncrementalCounter = -this.m_frameIncrementalCounter;
										this.m_currentFrame = this.m_frames+this.m_frameIncrementalCounter;
									}
									if(this.m_currentFrame<1) {
										// Frame 1 with step -1 gives 0, so the step turns to 1 and
										// frame 2 is shown.
										this.m_frameIncrementalCounter = bb_math.g_Abs(this.m_frameIncrementalCounter);
										this.m_currentFrame = 1+this.m_frameIncrementalCounter;
									}
									this.m_animSpeedCounter = 0;
									p__calculateFrameOffsets();
								}
							} else {
								if(this.m_animType==6) {
									this.m_animSpeedCounter += 1;
									if(this.m_animSpeedCounter>=this.m_animSpeed) {
										this.m_currentFrame += this.m_frameIncrementalCounter;
										// With step -1, frame 1 goes to 0 and wraps to m_frames.
										if(this.m_currentFrame<1) {
											this.m_currentFrame = this.m_frames;
										}
										this.m_animSpeedCounter = 0;
										p__calculateFrameOffsets();
									}
								} else {
									if(this.m_animType==8) {
										this.m_animSpeedCounter += 1;
										if(this.m_animSpeedCounter>=this.m_animSpeed) {
											// The result is truncated; anything below 1 is lifted
											// to frame 1.
											this.m_currentFrame = (int)(bb_random.g_Rnd3(this.m_frames));
											if(this.m_currentFrame<1) {
												this.m_currentFrame = 1;
											}
											this.m_animSpeedCounter = 0;
											p__calculateFrameOffsets();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_oIsVisible() {
		return this.m_visible;
	}
	/**
	 * Draws at the given point instead of m_x,m_y and sets no colour, so the last colour set is
	 * used.
	 */
	public final int p_oDrawat(int t_x,int t_y) {
		// The animation advances once per draw call, so its speed counts draws, not time.
		p_oUpdateAnimation();
		if(p_oIsVisible()!=0) {
			this.m_spriteSheet.m_SpriteSheetImage.p_SetHandle(this.m_hx,this.m_hy);
			bb_graphics.g_DrawImageRect2(this.m_spriteSheet.m_SpriteSheetImage,(float)(t_x),(float)(t_y),this.m_spriteImage.m_startX+this.m_xFrameOffset,this.m_spriteImage.m_startY+this.m_yFrameOffset,this.m_spriteImage.m_frameWidth,this.m_spriteImage.m_frameHeight,this.m_angle,this.m_xScale,this.m_yScale,0);
		}
		return 0;
	}
	/**
	 * These are shared by all sprites so SetColor runs only when the colour changes. Any other
	 * SetColor call between sprite draws leaves them stale.
	 */
	static int m_lastR = 0;
	static int m_lastB = 0;
	static int m_lastG = 0;
	public final int p_oDraw() {
		// The animation steps before the visibility test, so a hidden sprite keeps animating and
		// shows the right frame when visible again.
		p_oUpdateAnimation();
		if(p_oIsVisible()!=0) {
			this.m_spriteSheet.m_SpriteSheetImage.p_SetHandle(this.m_hx,this.m_hy);
			if(this.m_r!=m_lastR || this.m_g!=m_lastG || this.m_b!=m_lastB) {
				m_lastR = this.m_r;
				m_lastB = this.m_b;
				m_lastG = this.m_g;
				bb_graphics.g_SetColor(this.m_r,this.m_g,this.m_b);
			}
			// The position is drawn as floats here, unlike the int arguments of p_oDrawat.
			bb_graphics.g_DrawImageRect2(this.m_spriteSheet.m_SpriteSheetImage,this.m_x,this.m_y,this.m_spriteImage.m_startX+this.m_xFrameOffset,this.m_spriteImage.m_startY+this.m_yFrameOffset,this.m_spriteImage.m_frameWidth,this.m_spriteImage.m_frameHeight,this.m_angle,this.m_xScale,this.m_yScale,0);
		}
		return 0;
	}
	/**
	 * Draws at the sprite position plus the given offset, with no animation step and no visibility
	 * check.
	 */
	public final int p_oDrawat3(int t_x1,int t_y1) {
		// p_oDrawat3(0,0) draws where p_oDraw would, without the animation step, the visibility
		// test or the colour.
		this.m_spriteSheet.m_SpriteSheetImage.p_SetHandle(this.m_hx,this.m_hy);
		bb_graphics.g_DrawImageRect2(this.m_spriteSheet.m_SpriteSheetImage,(float)(t_x1)+this.m_x,(float)(t_y1)+this.m_y,this.m_spriteImage.m_startX+this.m_xFrameOffset,this.m_spriteImage.m_startY+this.m_yFrameOffset,this.m_spriteImage.m_frameWidth,this.m_spriteImage.m_frameHeight,this.m_angle,this.m_xScale,this.m_yScale,0);
		return 0;
	}
}
