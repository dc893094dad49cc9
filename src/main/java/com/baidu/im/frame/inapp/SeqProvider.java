package com.baidu.im.frame.inapp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sequence numbers of the app's up packets; a reply carries its request's. 0 is never given, so it marks
 * a packet that answers no request.
 */
public class SeqProvider {
	private static final AtomicInteger seq = new AtomicInteger();

	public static int getSeq() {
		int next = seq.incrementAndGet();
		return next != 0 ? next : seq.incrementAndGet();
	}
}
