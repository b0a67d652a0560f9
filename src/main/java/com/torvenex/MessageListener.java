package com.torvenex;

public interface MessageListener<E extends TelnenorMessage> {
    public void onMessage(E msg);
}
