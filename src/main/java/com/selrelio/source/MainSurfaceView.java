/*
 * GL surface view for the game, focused by its superclass constructor.
 */
package com.selrelio.source;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainSurfaceView extends Cocos2dxGLSurfaceView {

    public MainSurfaceView(Context context) {
        super(context);
    }
}
