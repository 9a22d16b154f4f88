// Stand-in for AChartEngine (org.achartengine): how one series is drawn; settings only, as the plain chart view draws nothing.
package org.achartengine.renderer;

/**
 * All methods are empty; AChartEngine keeps these settings to draw the series.
 */
public class XYSeriesRenderer {
    public static class FillOutsideLine {
        public enum Type { BOUNDS_ALL }

        public FillOutsideLine(Type type) {
        }

        public void setColor(int color) {
        }
    }

    public void setColor(int color) {
    }

    public void setLineWidth(float lineWidth) {
    }

    public void setDisplayChartValues(boolean display) {
    }

    public void setShowLegendItem(boolean show) {
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
    }
}
