// Stand-in for MPAndroidChart's LineChart, not the real library: a plain view that keeps its data
// and x axis settings and draws each data set as a line with circles, and the x axis labels from
// the axis value formatter, in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Only the data sets and the x axis are drawn here. There are no y axes, legend or description,
 * which the library's LineChart draws by default.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private LineData data;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Not animated here: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null)
            return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        if (minX > maxX)
            return;
        float density = getResources().getDisplayMetrics().density;

        // X labels at labelCount evenly spaced x values, text from the axis formatter.
        int count = Math.max(1, xAxis.getLabelCount());
        String[] labels = new String[count];
        float[] labelX = new float[count];
        paint.setTextSize(10f * density);
        paint.setTypeface(xAxis.getTypeface());
        double rad = Math.toRadians(xAxis.getLabelRotationAngle());
        float labelSpace = 0f;
        // Labels always sit at count evenly spaced x values from minX to maxX. Granularity and the
        // force flag are ignored, whereas the library picks rounded interval positions unless
        // labels are forced.
        for (int i = 0; i < count; i++) {
            labelX[i] = count == 1 ? minX : minX + (maxX - minX) * i / (count - 1);
            labels[i] = xAxis.getValueFormatter().getAxisLabel(labelX[i], xAxis);
            float w = paint.measureText(labels[i]);
            labelSpace = Math.max(labelSpace, (float) (Math.abs(w * Math.sin(rad)) + Math.abs(paint.getTextSize() * Math.cos(rad))));
        }
        labelSpace += 4f * density;

        boolean bottomAxis = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float margin = 8f * density;
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin + (bottomAxis ? 0f : labelSpace);
        float bottom = getHeight() - getPaddingBottom() - margin - (bottomAxis ? labelSpace : 0f);
        if (right <= left || bottom <= top)
            return;
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        float axisY = bottomAxis ? bottom : top;

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        if (xAxis.isDrawAxisLineEnabled())
            canvas.drawLine(left, axisY, right, axisY, paint);
        for (int i = 0; i < count; i++) {
            float x = left + (labelX[i] - minX) / spanX * (right - left);
            if (xAxis.isDrawGridLinesEnabled())
                canvas.drawLine(x, top, x, bottom, paint);
            float y = bottomAxis ? axisY + 2f * density : axisY - labelSpace;
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(xAxis.getLabelRotationAngle());
            paint.setTextAlign(xAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
            canvas.drawText(labels[i], 0f, paint.getTextSize() / 2f, paint);
            canvas.restore();
        }
        paint.setTextAlign(Paint.Align.LEFT);

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - minX) / spanX * (right - left);
                float y = bottom - (entries.get(i).getY() - minY) / spanY * (bottom - top);
                if (i == 0)
                    path.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER)
                    path.cubicTo((prevX + x) / 2f, prevY, (prevX + x) / 2f, y, x, y);
                else
                    path.lineTo(x, y);
                prevX = x;
                prevY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.getValueTextSize() * density);
            paint.setTypeface(set.getValueTypeface());
            for (Entry e : entries) {
                float x = left + (e.getX() - minX) / spanX * (right - left);
                float y = bottom - (e.getY() - minY) / spanY * (bottom - top);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2f, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - set.getCircleRadius() * density - 2f * density, paint);
                }
            }
        }
    }
}
