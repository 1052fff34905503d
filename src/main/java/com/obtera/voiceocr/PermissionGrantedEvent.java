/*
 * Empty marker event; YRSpeechView subscribes and reopens its speech dialog.
 */
package com.obtera.voiceocr;

//权限获取到事件
public class PermissionGrantedEvent {

    public PermissionGrantedEvent() {
    }
}
