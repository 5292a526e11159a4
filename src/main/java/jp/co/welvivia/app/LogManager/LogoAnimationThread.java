/*
 * Background loop that plays a nine-frame logo animation through its owner's drawLogo. It advances
 * a frame only after more than 100 ms have passed and the draw succeeds. It runs while the owner's
 * shared running flag is true and clears that flag itself on reaching the last frame.
 */
package jp.co.welvivia.app.LogManager;

final class LogoAnimationThread extends Thread {
	int frameIndex = 0;
	long lastFrameTime = 0;
	final LogoSurfaceCallback owner;

	LogoAnimationThread(LogoSurfaceCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		while (this.owner.running) {
			int resource = 0;

			long currentTime = System.currentTimeMillis();
			// lastFrameTime starts at 0, so frame 0 is drawn on the first pass; with gaps over 100
			// ms, the nine frames take more than 800 ms.
			if (currentTime - this.lastFrameTime > 100) {
				switch (this.frameIndex) {
				case 0:
					resource = R.drawable.carscope_logo_00000;
					break;
				case 1:
					resource = R.drawable.carscope_logo_00001;
					break;
				case 2:
					resource = R.drawable.carscope_logo_00002;
					break;
				case 3:
					resource = R.drawable.carscope_logo_00003;
					break;
				case 4:
					resource = R.drawable.carscope_logo_00004;
					break;
				case 5:
					resource = R.drawable.carscope_logo_00005;
					break;
				case 6:
					resource = R.drawable.carscope_logo_00006;
					break;
				case 7:
					resource = R.drawable.carscope_logo_00007;
					break;
				case 8:
					resource = R.drawable.carscope_logo_00008;
					this.owner.running = false;
					break;
				default:
					break;
				}
				// A false return means there is no surface yet, so the index stays the same and
				// that frame is retried.
				if (this.owner.drawLogo(resource)) {
					this.lastFrameTime = currentTime;
					this.frameIndex += 1;
				}

				try {
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
