/*
 * When kind is 1, speaks the target ColorsActivit's current colour again through SpeechHelper; the
 * target must then be a ColorsActivit, and any other kind does nothing.
 */
package app.ralletor;

import com.bralelix.ralletor.ColorsActivit;

public final class RepeatColorTask implements Runnable
{
	public final int kind;
	public final Object target;
	
	public RepeatColorTask(int kind, Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// Kind 1 repeats the current colour after a wrong answer.
		switch (kind) {
			case 1:
				SpeechHelper.speak(((ColorsActivit) target).currentColor);
				break;
		}
	}
}
