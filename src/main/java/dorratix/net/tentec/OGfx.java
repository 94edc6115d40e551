/*
 * Maps a fixed virtual screen onto the real device. m_SetScreenSize records the virtual size and
 * the device ratios. m_oStartRender pushes a scale, plus a centring translate and scissor when the
 * aspect ratio is kept, and m_oEndRender pops it, so the two must be paired around all drawing.
 * m_GetX and m_GetY map touch coordinates back, using the m_multi that rendering computed. All
 * state is static and shared with the device and ratio fields of bb_ogfx.
 */
package dorratix.net.tentec;

class OGfx{
    /**
     * Scaled virtual size in device pixels and the centring offsets, which end in virtual units
     * once divided by m_multi.
     */
    static float m_virtualScaledW;
    static float m_virtualScaledH;
    static float m_virtualXOff;
    static float m_virtualYOff;
    /**
     * Device size when the letterbox was last computed; a mismatch forces a new computation.
     */
    static int m_lastDeviceWidth;
    static int m_lastDeviceHeight;
    static boolean m_virtualResOn;
    static int m_deviceChanged;
    /**
     * Virtual height over width, compared with the device's height over width to choose the fit.
     */
    static float m_aspectRatio;
    static boolean m_aspectRatioOn;
    static int m_SCREEN_WIDTH;
    static int m_SCREEN_HEIGHT;
    static float m_heightBorder;
    static float m_widthBorder;
    /**
     * The scissor rectangle in device pixels, covering the area between the borders.
     */
    static float m_vsw;
    static float m_vsh;
    static float m_vsx;
    static float m_vsy;
    /**
     * Device pixels per virtual pixel, the same on both axes when the aspect ratio is kept.
     */
    static float m_multi;
    public static void m_SetScreenSize(float t_w,float t_h,boolean t_useAspectRatio){
        // Nothing in this class updates these device sizes later, so rendering and mapping work
        // from this reading.
        bb_ogfx.g_DEVICE_WIDTH = bb_app.g_DeviceWidth();
        bb_ogfx.g_DEVICE_HEIGHT = bb_app.g_DeviceHeight();
        m_SCREEN_HEIGHT=(int)(t_h);
        m_SCREEN_WIDTH=(int)(t_w);
        bb_ogfx.g_SCREEN_WIDTH2 = m_SCREEN_WIDTH / 2;
        bb_ogfx.g_SCREEN_HEIGHT2 = m_SCREEN_HEIGHT / 2;
        bb_ogfx.g_SCREENX_RATIO = bb_ogfx.g_DEVICE_WIDTH / m_SCREEN_WIDTH;
        bb_ogfx.g_SCREENY_RATIO = bb_ogfx.g_DEVICE_HEIGHT / m_SCREEN_HEIGHT;
        // Virtual resolution is switched on only when a ratio differs from 1. Nothing here turns
        // it off again.
        if(bb_ogfx.g_SCREENX_RATIO!=1.0f || bb_ogfx.g_SCREENY_RATIO!=1.0f){
            m_virtualResOn=true;
            m_aspectRatioOn=t_useAspectRatio;
            // Example: virtual 640x960 gives 1.5.
            m_aspectRatio=t_h/t_w;
        }
    }
    /**
     * This maps a device coordinate to a virtual one. It relies on m_multi, which only
     * m_oStartRender sets, so render at least once before mapping.
     */
    public static int m_GetX(int t_xx){
        int result = 0;
        if(m_aspectRatioOn){
            // Example: device 1080 wide, virtual 540, m_multi 2. Then 1080 maps to
            // (1080-540)/2+270 = 540.
            float t_mouseOffsetX=(float)(t_xx)-bb_ogfx.g_DEVICE_WIDTH*0.5f;
            float t_x=t_mouseOffsetX/m_multi/1.0f+(float)(m_SCREEN_WIDTH)*0.5f;
            result=(int)(t_x);
        }else{
            // Without aspect ratio each axis is divided by its own ratio. Device width 1080 over
            // virtual 540 gives ratio 2, so a touch at 540 maps to 270.
            result=(int)((float)(t_xx)/bb_ogfx.g_SCREENX_RATIO);
        }
        return result;
    }
    public static int m_oTFormX(int t_inAmount){
        return m_GetX(t_inAmount);
    }
    public static int m_GetY(int t_yy){
        int result = 0;
        if(m_aspectRatioOn){
            // With the 640x960 on 1080x1920 letterbox, device y 150 gives offset -810, then -480
            // after the divide, then virtual 0.
            float t_mouseOffsetY=(float)(t_yy)-bb_ogfx.g_DEVICE_HEIGHT*0.5f;
            float t_y=t_mouseOffsetY/m_multi/1.0f+(float)(m_SCREEN_HEIGHT)*0.5f;
            result=(int)(t_y);
        }else{
            result=(int)((float)(t_yy)/bb_ogfx.g_SCREENY_RATIO);
        }
        return result;
    }
    public static int m_oTFormY(int t_inAmount){
        return m_GetY(t_inAmount);
    }
    // Scales the virtual screen to the device, letterboxing it when the aspect ratio is kept
    public static int m_oStartRender(){
        // The matrix is pushed even when virtual resolution is off, so the pop in m_oEndRender
        // always has a partner.
        bb_graphics.g_PushMatrix();
        if(m_virtualResOn){
            if(m_aspectRatioOn){
                // The scale and borders are recomputed only when the device size differs from the
                // cached size. The cached sizes start at 0, so the first call recomputes.
                if(bb_ogfx.g_DEVICE_WIDTH!=m_lastDeviceWidth || bb_ogfx.g_DEVICE_HEIGHT!=m_lastDeviceHeight){
                    m_lastDeviceWidth=bb_app.g_DeviceWidth();
                    m_lastDeviceHeight=bb_app.g_DeviceHeight();
                    m_deviceChanged=1;
                }
                if(m_deviceChanged!=0){
                    float t_deviceRatio=bb_ogfx.g_DEVICE_HEIGHT/bb_ogfx.g_DEVICE_WIDTH;
                    // A device taller than the virtual ratio is fitted by width, with bars above
                    // and below. Otherwise it is fitted by height, with bars at the sides.
                    // Example: virtual 640x960 on 1080x1920 gives m_multi 1.6875 and a border of
                    // 150 at top and bottom.
                    if(t_deviceRatio>=m_aspectRatio){
                        m_multi=bb_ogfx.g_DEVICE_WIDTH/m_SCREEN_WIDTH*1.0f;
                        float borderY=bb_ogfx.g_DEVICE_HEIGHT-(float)(m_SCREEN_HEIGHT)*m_multi;
                        borderY*=0.5f;
                        m_heightBorder=borderY;
                        m_widthBorder=0.0f;
                    }else{
                        // Example: virtual 640x960 on 2048x1536 gives m_multi 1.6 and side borders
                        // of 512.
                        m_multi=bb_ogfx.g_DEVICE_HEIGHT/m_SCREEN_HEIGHT*1.0f;
                        float borderX=bb_ogfx.g_DEVICE_WIDTH-(float)(m_SCREEN_WIDTH)*m_multi;
                        borderX*=0.5f;
                        m_widthBorder=borderX;
                        m_heightBorder=0.0f;
                    }
                    // The clamps keep the scissor inside the device; for the 1080x1920 example it
                    // becomes 0,150,1080,1620.
                    m_vsx=bb_math.g_Max2(0.0f, m_widthBorder);
                    m_vsy=bb_math.g_Max2(0.0f, m_heightBorder);
                    m_vsw=bb_math.g_Min2(bb_ogfx.g_DEVICE_WIDTH-m_widthBorder*2.0f, bb_ogfx.g_DEVICE_WIDTH);
                    m_vsh=bb_math.g_Min2(bb_ogfx.g_DEVICE_HEIGHT-m_heightBorder*2.0f, bb_ogfx.g_DEVICE_HEIGHT);
                    m_virtualScaledW=(float)(m_SCREEN_WIDTH)*m_multi;
                    m_virtualScaledH=(float)(m_SCREEN_HEIGHT)*m_multi;
                    // These equal the borders computed above, since both halve the device size
                    // minus the scaled virtual size.
                    m_virtualXOff=(bb_ogfx.g_DEVICE_WIDTH-m_virtualScaledW)*0.5f;
                    m_virtualYOff=(bb_ogfx.g_DEVICE_HEIGHT-m_virtualScaledH)*0.5f;
                    // The offsets are divided by m_multi because the translate comes after the
                    // scale, so it works in virtual units. For example, 150 becomes about 88.9.
                    m_virtualXOff/=m_multi;
                    m_virtualYOff/=m_multi;
                    m_deviceChanged=0;
                }
                // The whole device is cleared to black so the bars are black. Drawing is then
                // clipped to the scaled virtual area.
                bb_graphics.g_SetScissor(0.0f, 0.0f, bb_ogfx.g_DEVICE_WIDTH, bb_ogfx.g_DEVICE_HEIGHT);
                bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
                bb_graphics.g_SetScissor(m_vsx, m_vsy, m_vsw, m_vsh);
                bb_graphics.g_Scale(m_multi, m_multi);
                bb_graphics.g_Translate(m_virtualXOff, m_virtualYOff);
            }else{
                // Each axis scales on its own, stretching the virtual screen over the whole device
                // with no bars or scissor.
                bb_graphics.g_Scale(bb_ogfx.g_SCREENX_RATIO, bb_ogfx.g_SCREENY_RATIO);
            }
        }
        return 0;
    }
    public static int m_oEndRender(){
        if(m_virtualResOn){
            if(m_aspectRatioOn){
                // The full-device scissor is restored so drawing after the frame is not clipped to
                // the virtual area.
                bb_graphics.g_SetScissor(0.0f, 0.0f, bb_ogfx.g_DEVICE_WIDTH, bb_ogfx.g_DEVICE_HEIGHT);
            }
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }
}
