/*
 * Event carrying whether the page info should be shown or hidden.
 */
package com.developer.quran.logic.events;

public class ChangePageInfoVisibilityEvent {

    boolean isVisible;

    public ChangePageInfoVisibilityEvent (boolean isVisible){
        this.isVisible=isVisible;
    }

    public boolean getVisibility(){
        return this. isVisible;
    }
}
