// Stand-in for AChartEngine (org.achartengine): how a chart is drawn; settings only, as the plain chart view draws nothing.
package org.achartengine.renderer;

/**
 * All setters are empty; AChartEngine's renderer stores each setting for drawing.
 */
public class XYMultipleSeriesRenderer {
    public void addSeriesRenderer(XYSeriesRenderer renderer) {
    }

    public void setXLabels(int count) {
    }

    public void setYLabels(int count) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setPanEnabled(boolean x, boolean y) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setMarginsColor(int color) {
    }

    public void setXAxisColor(int color) {
    }

    public void setYAxisColor(int color) {
    }
}
