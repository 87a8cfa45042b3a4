package androidx.emoji2.text;

import com.bralelix.ralletor.ColorsActivit;

import app.ralletor.SpeechHelper;

public final class l_2 implements Runnable
{
	public final int kind;
	public final Object target;
	
	public l_2(int kind, Object target) {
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
