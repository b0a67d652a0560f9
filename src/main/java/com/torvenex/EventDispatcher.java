/*
 * Queues posted events and delivers them on a background thread to the handler registered for each
 * event's exact runtime class. Every construction, including the one made by getInstance, starts
 * its own delivery thread. Each class has one handler, and a later registration replaces the
 * earlier one.
 */
package com.torvenex;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class EventDispatcher implements EventBus {
	
/**
 * Keyed by exact class, so a subclass event does not reach a handler registered for its parent.
 */
private Map<Class<? extends TelnenorEvent>, TelnenorHandler> telnenorHandlers = new HashMap<Class<? extends TelnenorEvent>, TelnenorHandler>();

public static EventDispatcher mDispatcherInstance = null;

private BlockingQueue<TelnenorEvent> telnenorEvents = new LinkedBlockingQueue<TelnenorEvent>();

/**
 * Creates the shared instance on first call and returns it afterwards.
 */
public static EventDispatcher getInstance() {
	
	if(mDispatcherInstance == null) {
		mDispatcherInstance = new EventDispatcher();
	}
	return mDispatcherInstance;
}

public EventDispatcher() {
	eventLoop();
}

/**
 * The listener is cast to EventHandler, so a listener of any other type throws ClassCastException
 * here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@Override
public void registerHandler(Class contentType, MessageListener channel) {
	((Map) telnenorHandlers).put(contentType, (EventHandler) channel);
}

// Background thread that hands queued events to the handler registered for their class
private void eventLoop() {
	
	Thread thread = new Thread(new Runnable()
	{				
		@Override
		public void run() 
		{
			while(true)
			{
				try
				{
					// After each delivered event the thread sleeps 10 ms, which limits delivery to
					// about 100 events per second.
					if(!telnenorEvents.isEmpty()) {
						// If no handler is registered for the class, the lookup yields null, the
						// exception is caught, and the event is dropped while the loop continues.
						EventContent content = (EventContent) telnenorEvents.poll();
						if(content != null) {
							((EventHandler) telnenorHandlers.get(content.getClass())).onMessage(content);
						}
						Thread.sleep(10);
					}
				}
				catch (Exception e) {

				}
			}
		}
	});
	thread.start();
	
}

/**
 * The queue is an unbounded LinkedBlockingQueue, so offer always accepts the event.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@Override
public synchronized void postEvent(EventContent content) {
	((BlockingQueue) telnenorEvents).offer(content);
}
}
