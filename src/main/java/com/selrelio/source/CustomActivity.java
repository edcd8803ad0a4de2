/*
 * Cocos2d-x activity that keeps the base creation steps and supplies a MainSurfaceView as the GL
 * view the engine renders into.
 */
package com.selrelio.source;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CustomActivity extends Cocos2dxActivity{
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
      return new MainSurfaceView(this);
    }
}
