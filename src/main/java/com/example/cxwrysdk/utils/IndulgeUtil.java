/*
 * Keeps one process-wide countdown for the play-time limit. initTimer cancels any earlier timer
 * and sets remaining to the full duration. Each one-second tick lowers remaining, and on finish it
 * drops to 0 and code 23 with a message goes to CXWSDK.sendData. saveCurrentLimitTimeToLocal
 * stores remaining and stops the timer, and getCurrentLimitTimeToLocal reads the stored value
 * back.
 */
package com.example.cxwrysdk.utils;

import android.content.Context;
import android.os.CountDownTimer;

import com.example.cxwrysdk.common.CXWSDK;

/** 防沉迷游戏时长倒计时，剩余时间经 LocalIndulgeData 保存。 */
public class IndulgeUtil {
	private static final IndulgeUtil INSTANCE = new IndulgeUtil();
	private CountDownTimer timer;
	private long remaining;

	public static IndulgeUtil getInstance() {
		return INSTANCE;
	}

	/** 新建（并取消旧的）一个每秒计时的倒计时，调用方 start()。 */
	public CountDownTimer initTimer(long ms) {
		if (timer != null) {
			timer.cancel();
		}
		remaining = ms;
		timer = new CountDownTimer(ms, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// remaining changes only on ticks, so a saved value can lag by up to about a
				// second, for example holding 59000 while 58400 ms are actually left.
				remaining = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				remaining = 0;
				CXWSDK.sendData(23, "您今日的游戏时间已用完，请注意休息");
			}
		};
		return timer;
	}

	public void saveCurrentLimitTimeToLocal(Context context) {
		if (timer != null) {
			LocalIndulgeData.saveObject(context, Long.valueOf(remaining));
			timer.cancel();
		}
	}

	public long getCurrentLimitTimeToLocal(Context context) {
		Object saved = LocalIndulgeData.readObject(context);
		// Anything other than a stored Long, including nothing stored at all, reads as 0.
		return saved instanceof Long ? (Long) saved : 0;
	}
}
