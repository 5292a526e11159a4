/*
 * Base class for every graphed value: subclasses supply the scale, title, unit and sample
 * extraction, and this class draws a time-windowed line graph of samples onto a SurfaceView and
 * pushes the formatted value to a label. reset must run first, because subclasses set pid and
 * formatter there and the shadow radius is computed there. bind then attaches the views, creates
 * the Handler and fixes the title and unit text. drawGraph may then run repeatedly, posting its
 * label text through that Handler, and releaseResources drops the views so bind is needed again
 * before drawing.
 */
package jp.co.welvivia.app.LogManager.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveData;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public abstract class Gauge {

    /** Gauge category */
    protected int category = 0;

    /** Identifier of the displayed value */
    protected int pid = 0;

    protected boolean active = false;

    /** Number formatter used to limit the number of displayed decimals */
    protected NumberFormat formatter = NumberFormat.getInstance();
    /**
     * Fraction digits for the grid labels drawn by drawGraph, separate from formatter, which sets
     * the value text; 0 gives whole-number labels.
     */
    protected int decimals = 0;

    /** Bitmap recycled when the gauge is released */
    private Bitmap bitmap = null;

    private Rect bounds = null;

    private long timestamp = 0;

    private boolean initialized = false;

    private DriveSample selectedSample = null;

    private int[] colors = null;

    /** Position of zero within the scale range */
    private float fillRatio = 0.0f;

    /** Number formatter for the scale labels */
    private NumberFormat valueFormat = NumberFormat.getInstance();

    /** This holds the shadow blur */
    private float shadowRadius = 0.0f;

    /** Handler used when posting data to views */
    private Handler handler = null;

    /** Views for drawing gauges */
    protected TextView valueView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected SurfaceView graphSurface;

    /** Views for drawing gauges */
    private TextView nameView;
    /**
     * Package-private so GraphLabelUpdater can set the value text on the Handler's thread.
     */
    TextView messageView;
    private TextView unitView;
    /** surfaceView containing this gauge */
    private SurfaceView graphView;
    /** Surface Holder */
    private SurfaceHolder surfaceHolder;


    /**
     * The formatter starts with whole numbers, at least one integer digit and no grouping, so
     * 1234.6 prints as 1235; subclasses widen the fraction digits in reset, and these settings are
     * not reapplied there.
     */
    public Gauge() {
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(0);
        formatter.setMinimumIntegerDigits(1);
        formatter.setGroupingUsed(false);
    }

    /** Should return the title displayed on the gauges */
    public abstract String getTitle();

    /** Should return the minimum value for the scale */
    public abstract float getMinValue();

    /** Should return the maximum value for the scale */
    public abstract float getMaxValue();

    /** Should return the unit used for the value, displayed in the unit view */
    public abstract String getUnit();

    /** Should return the value from the given slice */
    public abstract float extractValue(DriveSample slice);

    /** Reset the gauge */
    public void reset() {
        initialized = false;
        selectedSample = null;
        // Shadow offset and blur are 0.5% of the default display height, e.g. 4 pixels on an
        // 800-pixel display; until reset runs the labels have no shadow.
        shadowRadius = ((WindowManager) CarscopeApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() * 0.005f;
    }

    /** Draw graph */
    public final void drawGraph(long time, int timespanindex, List records, DriveData driveData) {
    	
    	// Requires bind to have run, since surfaceHolder, graphView and handler are used; records
    	// must hold DriveSample objects in ascending past-time order, because the loop below stops
    	// at the first sample past the window.
    	long timespan;
        // The index picks the half-width of the time window: 10000, 30000, 60000, 300000 or 600000
        // in the units of getPastTime; any other index returns before the canvas is locked, so
        // nothing is drawn.
        switch (timespanindex) {
	        case 0:
	            timespan = 10000;
	            break;
		    case 1:
		        timespan = 30000;
		        break;
	        case 2:
	            timespan = 60000;
	            break;
	        case 3:
	            timespan = 5*60000;
	            break;
	        case 4:
	            timespan = 10*60000;
	            break;
	        default:
	            return;
        }
    	
    	Canvas canvas = null;
    	try {
    		// Draw over the whole buffer.
    		canvas = surfaceHolder.lockCanvas();
    		// lockCanvas returns null when the surface is not ready; returning here leaves canvas
    		// null, so the finally block does not unlock.
    		if (canvas == null)
    			return;
    		
    		// Clear the background
    		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    		
    		int width = graphView.getWidth();		// surfaceView the draw width
    		int height = graphView.getHeight();	// surfaceView the draw height
    		
    		Paint paint = new Paint();
            paint.setAntiAlias(true);
            
            //  background image
            LinearGradient gradient = new LinearGradient(0, height, width, 0, new int[] { Color.BLACK, Color.rgb(0x00, 0x00, 0x88) }, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawRect(new Rect(0, 0, width, height), paint);
            paint.setShader(null);
            
            
            // Setting the draw range
            float graphHeight = (int)(0.95f*height)-(int)(0.05f*height);
            // The plot spans 5% to 95% of the height, each edge truncated to whole pixels: a
            // height of 200 gives graphTop 10 and graphHeight 180.
            float graphTop = (int)(0.05f*height);
            
            paint.setColor(Color.rgb(0x99, 0x99, 0xcc));
            paint.setStrokeWidth(2);
            
            // Decide whether to use our own parameters instead.           
            float minValue = getMinValue();
            float maxValue = getMaxValue();            
            // Only the step of the subclass scale is used here; the range comes from getMinValue
            // and getMaxValue and may be replaced just below.
            float gridStep = createScale().step;
            
            // For pid 15 or 16 on car type 8 or 9 the range becomes 0 to 1600 in steps of 160, ten
            // intervals; bind and the label formatting below test the same condition, so all three
            // must change together.
            if ((pid == 15 || pid == 16) && (driveData.getCarType() == 8 || driveData.getCarType() == 9)) {
                minValue = 0F;
                maxValue = 1600F;
                gridStep = 160F;
            }
            
            // For pid 10 or 11 on car type 2, 3, 4 or 8 the range becomes 0 to 5 in steps of 1,
            // matching the unit swap in bind and the three-decimal labels below.
            if ((pid == 10 || pid == 11) && (driveData.getCarType() == 2 || driveData.getCarType() == 3 || driveData.getCarType() == 4 || driveData.getCarType() == 8)) {
                minValue = 0F;
                maxValue = 5F;                
                gridStep = 1F;
            }            
            
            // The division truncates to a whole count: -15 to 15 with step 5 gives 6.
            int intervals = (int)((maxValue - minValue)/gridStep);

            //base line
            for (int i = 0; i < intervals + 1; i++) {
                // The first and last lines, the top and bottom edges of the plot, are drawn twice
                // as thick as the inner ones.
                if (i == 0 || i == intervals) {
                    paint.setStrokeWidth(2);
                } else {
                    paint.setStrokeWidth(1);
                }
                canvas.drawLine(0 , graphTop+((graphHeight / intervals) * i), width , graphTop+((graphHeight / intervals) * i), paint);
            }
            
            // Without records only the background, grid and labels are drawn, and the value label
            // keeps its last text.
            if (records != null && records.size() > 0) {            
	            paint.setStrokeWidth(2);
	            paint.setStyle(Paint.Style.STROKE);
	            
	        	// Show one timespan on each side of the current time.
	        	long min_time = time - timespan;
	        	// The window runs one timespan on each side of time, so time falls at the
	        	// horizontal centre, where the blue marker is drawn.
	        	long max_time = time + timespan;
	
	        	// Update the graph
	        	Path path = new Path();
	        	boolean pathStarted = false;
	        	// closest starts at the first record even if it lies outside the window, and is
	        	// then replaced only by in-window samples nearer to time; on a tie the earlier
	        	// sample stays.
	        	DriveSample closest = (DriveSample)records.get(0);
	        	Iterator itr = records.iterator();
	        	while (itr.hasNext()) {
	        		DriveSample slice = (DriveSample)itr.next();
	        		// Only include slices in the range.
	    			if (slice.getPastTime() < min_time) continue;
	    			// Breaking rather than continuing relies on the records being in ascending
	    			// past-time order.
	    			if (slice.getPastTime() > max_time) break;
	    			float f = extractValue(slice);
	    			// Values outside the scale are clamped so the line stays inside the plot area.
	    			f = Math.min(maxValue, Math.max(minValue, f));
	            	// x maps the window linearly onto the width: with time 50000 and timespan
	            	// 10000, a sample at 45000 lands at a quarter of the width.
	            	float x1 = (slice.getPastTime()-min_time) * (width / ((float)max_time - (float)min_time));
	            	// y is measured up from the bottom edge: for -15 to 15 with graphHeight 180
	            	// and graphTop 10, a value of 7.5 lies 135 above the bottom, so y1 becomes 190
	            	// minus 135, which is 55.
	            	float y1 = graphHeight / (maxValue - minValue) * (f - minValue);
	            	y1 = (graphTop + graphHeight) - y1;
	            	// The first in-window sample starts the path; later ones extend it with
	            	// straight segments.
	            	if (!pathStarted) {
	            		path.moveTo(x1, y1);
	            		pathStarted = true;
	            	} else {
	                	path.lineTo(x1, y1);
	            	}            	
	            	// Keep the sample closest to the current time
	                if (Math.abs(closest.getPastTime() - time) > Math.abs(slice.getPastTime() - time)) {
	                	closest = slice;
	                }
	            }
	            paint.setColor(Color.RED);
	            canvas.drawPath(path, paint);
	            
	        	// Draw current position
	            paint.setColor(Color.BLUE);
	            paint.setStrokeWidth(3);
	            // The vertical marker at mid-width shows the current time.
	            canvas.drawLine(width/2 , 0 , width/2 , height, paint);	            	        
	            	            
	            // The label is set through the Handler created in bind, so the TextView is updated
	            // on that thread rather than on the drawing thread.
	            handler.post(new GraphLabelUpdater(this, formatValue(closest)));
            }
	            
    		//Draw scale number on graph
            valueFormat.setGroupingUsed(false);
            // Grid labels use decimals fraction digits unless one of the range overrides applies.
            valueFormat.setMaximumFractionDigits(decimals);
            valueFormat.setMinimumFractionDigits(decimals);

            if ((pid == 15 || pid == 16) && (driveData.getCarType() == 8 || driveData.getCarType() == 9)) {
                valueFormat.setMaximumFractionDigits(0);
                valueFormat.setMinimumFractionDigits(0);
            }
            
            if ((pid == 10 || pid == 11) && (driveData.getCarType() == 2 || driveData.getCarType() == 3 || driveData.getCarType() == 4 || driveData.getCarType() == 8)) {
                valueFormat.setMaximumFractionDigits(3);
                valueFormat.setMinimumFractionDigits(3);
            }
            
             
            paint.setColor(Color.WHITE);
            // The reset radius serves as both the blur and the x offset, with a 1-pixel y offset.
            paint.setShadowLayer(shadowRadius, shadowRadius, 1, Color.BLACK);
            // Label text is 8% of the view height, so 16 pixels for a height of 200.
            paint.setTextSize(height*0.08f);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setStyle(Paint.Style.FILL);
            
            //Scale number color
            paint.setColor(Color.rgb(0xcc, 0xcc, 0xff));
            
            // Label i sits on grid line intervals - i, so the minimum is at the bottom; adding
            // half the text size lowers the baseline so the text sits near the line's middle.
            for (int i = 0; i < intervals + 1; i++) {
            	// A value of exactly zero prints as a plain 0 without decimals, so the battery
            	// scale shows 0 rather than 0.0.
            	if (i*gridStep+minValue == 0) {
            		canvas.drawText("0" ,width*0.98f, graphTop+((graphHeight / intervals) * (intervals - i))+paint.getTextSize()/2, paint);
                } else {
                	canvas.drawText(valueFormat.format(i*gridStep+minValue) ,width*0.98f, graphTop+((graphHeight / intervals) * (intervals - i))+paint.getTextSize()/2, paint);
                }                
            }            
    		
            
        } finally {
            // Unlocking in finally posts the frame even if drawing throws, so the surface is not
            // left locked.
            if (canvas != null)
            	surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    
    
    /**
     * Must run on a thread with a Looper, since new Handler() at the end attaches to the calling
     * thread's Looper; pid must already be set by reset, because the title and unit choices below
     * depend on it.
     */
    public final void bind(SurfaceView sv, TextView titleLabel, TextView valueLabel, TextView unitLabel, DriveData driveData) {
    	
    	// setZOrderMediaOverlay places this surface as a media overlay, above other media surfaces
    	// in the window.
    	graphView = sv;
        // SurfaceView mode drawer
        graphView.setZOrderMediaOverlay(true);
    	
    	// Find the related text fields.
    	nameView = titleLabel;
    	messageView = valueLabel;
    	unitView = unitLabel;
    	
    	// Get the title
    	String title = getTitle();
    		
    	// Paired channels get a numbered title when the drive data supports both channels and the
    	// generic title otherwise; the pairs are 4 and 5, 6 and 7, 10 and 11, 13 and 14, 15 and
    	// 16, 18 and 29, 19 and 30, 25 and 26, and 27 and 28. Other pids keep getTitle.
    	if( pid == 4) {
    		if ( driveData.isCorrect1Supported() && driveData.isCorrect2Supported() == true ) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_CORRECT1);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_CORRECT);
    		}
    	}
    	else if ( pid == 5) {
    		if( driveData.isCorrect1Supported() && driveData.isCorrect2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_CORRECT2);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_CORRECT);
    		}
    	}
    	else if ( pid == 6) {
    		if( driveData.isLearn1Supported() && driveData.isLearn2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_LEARN1);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_LEARN);
    		}
    	}
    	else if ( pid == 7) {
    		if( driveData.isLearn1Supported() && driveData.isLearn2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_LEARN2);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AF_LEARN);
    		}
    	}
    	else if ( pid == 10) {
    		if(driveData.isThrottle1Supported() && driveData.isThrottle2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE1);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE);
    		}
    	}
    	else if ( pid == 11) {
    		if( driveData.isThrottle1Supported() && driveData.isThrottle2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE2);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE);
    		}
    	}
    	else if ( pid == 13) {
    		if( driveData.isO2Volt1Supported() && driveData.isO2Volt2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.O2_VOLT1);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.O2_VOLT);
    		}
    	}
    	else if ( pid == 14) {
    		if( driveData.isO2Volt1Supported() && driveData.isO2Volt2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.O2_VOLT2);
    		}
    		else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.O2_VOLT);
    		}
    	}
    	else if ( pid == 15) {
    		if( driveData.isAirflow1Supported() && driveData.isAirflow2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW1);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW);
            }
    	}
    	else if ( pid == 16) {
    	  	if( driveData.isAirflow1Supported() && driveData.isAirflow2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW2);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW);
            }
    	}
    	else if ( pid == 18) {
    	  	if( driveData.isAccelSupported() && driveData.isAccel2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL1);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL);
            }
    	}
    	else if ( pid == 29) {
    	  	if( driveData.isAccelSupported() && driveData.isAccel2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL2);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL);
            }
    	}
    	else if ( pid == 19) {
    	  	if( driveData.isAccelVoltSupported() && driveData.isAccelVolt2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_VOLT1);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_VOLT);
            }
    	}
    	else if ( pid == 30) {
    	  	if( driveData.isAccelVoltSupported() && driveData.isAccelVolt2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_VOLT2);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_VOLT);
            }
    	}
    	else if ( pid == 25) {
    	  	if( driveData.isThrottleVolt1Supported() && driveData.isThrottleVolt2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT1);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT);
            }
    	}
    	else if ( pid == 26) {
    	  	if( driveData.isThrottleVolt1Supported() && driveData.isThrottleVolt2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT2);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT);
            }
    	}
    	else if ( pid == 27) {
    	  	if( driveData.isAirflowFreq1Supported() && driveData.isAirflowFreq2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW_FREQ1);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW_FREQ);
            }
    	}
    	else if ( pid == 28) {
    	  	if( driveData.isAirflowFreq1Supported() && driveData.isAirflowFreq2Supported() == true) {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW_FREQ2);
    	  	}
    	  	else {
    			title = CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW_FREQ);
            }
    	}
    		
    	nameView.setText(title);
    	
    	// Get the unit
    	String unit = getUnit();
		// These are the same car-type conditions as the range overrides in drawGraph, so the unit
		// matches the swapped scale.
		if ((pid == 15 || pid == 16) && (driveData.getCarType() == 8 || driveData.getCarType() == 9)) {
			unit = CarscopeApplication.getInstance().getResources().getString(R.string.AIR_HZ_UNIT);
		}
		if ((pid == 10 || pid == 11) && (driveData.getCarType() == 2 || driveData.getCarType() == 3 || driveData.getCarType() == 4 || driveData.getCarType() == 8)) {
			unit = CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT_UNIT);
		}
        // The unit is read only here, so a gauge whose getUnit result changes later keeps the text
        // set at bind until it is bound again.
        unitView.setText(unit);
                
        // Get the surface holder
        surfaceHolder = graphView.getHolder();
        // Handler for the calling thread
        handler = new Handler();
    }

    /** Format the value as a text string */
    public String formatValue(DriveSample slice) {
        // The default text is the extracted value passed through formatter; subclasses that show
        // words override this.
        return formatter.format(extractValue(slice));
    }

    /** return the scale parameters for this gauge */
    protected ScaleParams createScale() {
        // The default grid step is 1.
        return new ScaleParams(this, 1F, 1F, 1F);
    }


    @Override
    public void finalize() {
        // Same bitmap release as releaseResources, reached from GaugeRegistry.finalize or from the
        // garbage collector.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
    public final int getPid() {
        return pid;
    }

    public final void releaseResources() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // Once the views and Handler are dropped, drawGraph needs a new bind before use.
        nameView = null;
        messageView = null;
        unitView = null;
        graphView = null;
        surfaceHolder = null;
        handler = null;
        // fillRatio is the fraction of the scale below zero, floored at 0: -15 to 15 gives 0.5 and
        // 0 to 18 gives 0.
        fillRatio = Math.max((0.0F - getMinValue()) / (getMaxValue() - getMinValue()), 0.0F);
    }
}
