package com.zenroro.beautify.event;

/**
 * Posted after the QQ number is bound (true) or unbound (false).
 */
public class QQEvent {

    boolean bind;

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
