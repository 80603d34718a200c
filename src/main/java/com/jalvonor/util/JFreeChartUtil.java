/*
 * Builds a line chart of one component's measured points and can save it as a temporary PNG.
 * createChartImage calls createChart, which sets fonts on the shared chart theme and turns the
 * component's point list into an XY series through createDataset. createChart then sizes the value
 * axis to cover both the measured extremes and the two limit values, and draws those limits as red
 * horizontal markers. The image path renders that chart to a file and records the file on the same
 * component object.
 */
package com.jalvonor.util;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.math.RandomUtils;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtils;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.block.BlockContainer;
import org.jfree.chart.block.BorderArrangement;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.CompositeTitle;
import org.jfree.chart.ui.RectangleEdge;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class JFreeChartUtil {
	
	/**
	 * Uses each point's 1-based position as x and its getHouduzhi value as y, so three points give
	 * (1,a), (2,b), (3,c); an empty list yields a series with no points.
	 */
	private static  XYDataset createDataset(List<CeiDianObject> list) {
     
        XYSeries series = new org.jfree.data.xy.XYSeries("数据");
        for (int i = 0, size = list.size(); i < size; i++) {
            series.add(i+1, list.get(i).getHouduzhi());
        }

        XYSeriesCollection xyseriescollection = new XYSeriesCollection();
        xyseriescollection.addSeries(series);

        return xyseriescollection;
    }

	public static JFreeChart createChart(GoujianObject gjObject, int MaxPan, int MinPan) {
		 
        // Fonts go on the global theme before the chart is built because ChartFactory applies the
        // current theme at creation; they also stay set for any later charts.
        StandardChartTheme theme = (StandardChartTheme) ChartFactory.getChartTheme();
        if(Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)){
            theme.setExtraLargeFont(new Font("宋体", Font.BOLD, 20));
            theme.setLargeFont(new Font("宋体", Font.BOLD, 14));
            theme.setRegularFont(new Font("宋体", Font.PLAIN, 12));
            theme.setSmallFont(new Font("宋体", Font.PLAIN, 10));
        }else{
            theme.setExtraLargeFont(new Font("SansSerif", Font.BOLD, 20));
            theme.setLargeFont(new Font("SansSerif", Font.BOLD, 14));
            theme.setRegularFont(new Font("SansSerif", Font.PLAIN, 12));
            theme.setSmallFont(new Font("SansSerif", Font.PLAIN, 10));
        }

        XYDataset dataset = createDataset(gjObject.getCeidianObjects());

        JFreeChart jfreechart = ChartFactory.createXYLineChart(HtyclientView.getView().getResource("gj.diagram.title"), "",
        		"", dataset, PlotOrientation.VERTICAL, false, true, false);

        XYPlot xyplot =  (XYPlot) jfreechart.getPlot();

        NumberAxis axis = (NumberAxis) xyplot.getRangeAxis();
        axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // The lower bound is the smaller of the measured minimum and the lower limit, the upper
        // bound the larger of the maximum and the upper limit, each widened by 1. For minimum 5,
        // lower limit 3, maximum 12 and upper limit 10 the axis runs from 2 to 13, keeping both
        // markers and all points in view.
        int min = gjObject.getZuixiaozhi() < gjObject.getZuixiaopancha() ?  gjObject.getZuixiaozhi() : gjObject.getZuixiaopancha();
        int max = gjObject.getZuidazhi() > gjObject.getZuidapancha() ?  gjObject.getZuidazhi() : gjObject.getZuidapancha();
        axis.setLowerBound(min - 1);
        axis.setUpperBound(max + 1);
        xyplot.setRangeAxis(0, axis);

        // Draws the same points again as a second dataset so its renderer can show black lines
        // with point shapes over the first.
        XYDataset newDataset = createDataset(gjObject.getCeidianObjects());
        xyplot.setDataset(1, newDataset);

        ValueMarker valuemarker = new ValueMarker(gjObject.getZuixiaopancha());
        valuemarker.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        valuemarker.setPaint(Color.red);
        xyplot.addRangeMarker(valuemarker);

        valuemarker = new ValueMarker(gjObject.getZuidapancha());
        valuemarker.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        valuemarker.setPaint(Color.red);
        xyplot.addRangeMarker(valuemarker);

        NumberAxis numaxis = (NumberAxis) xyplot.getDomainAxis();
        numaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        NumberAxis numberaxis2 = (NumberAxis) ((XYPlot) jfreechart.getPlot()).getRangeAxis();
        // Gives whole-number tick labels on the value axis, matching the integer tick units set
        // above.
        numberaxis2.setNumberFormatOverride(new DecimalFormat("0"));
        XYLineAndShapeRenderer renderer= new XYLineAndShapeRenderer(true, true);

        renderer.setSeriesPaint(0, Color.black);

        xyplot.setRenderer(1, renderer);

        CompositeTitle comptitle;
        // Attaches a bottom subtitle container that holds no blocks.
        comptitle = new CompositeTitle(
                new BlockContainer(new BorderArrangement()));
        comptitle.setPosition(RectangleEdge.BOTTOM);

        jfreechart.addSubtitle(comptitle);

        return jfreechart;
	}
	
    public static JFreeChart createChartImage(GoujianObject gjObject) {
    	 JFreeChart jfreechart = createChart(gjObject, gjObject.getZuidapancha(), gjObject.getZuixiaopancha());
    	 try {
    		 // Combines the current time with a random long so repeated calls get distinct names
    		 // in the temp directory. On IOException the trace is printed, no file is set on the
    		 // object, and the chart is still returned.
    		 File file = new File(System.getProperty("java.io.tmpdir"), System.currentTimeMillis() + "" + RandomUtils.nextLong() + ".png");
    		 ChartUtils.saveChartAsPNG(file, jfreechart, 630, 250);
    		 gjObject.setChartFile(file);
    	 } catch (IOException e) {
    		 e.printStackTrace();
    	 }
    	 return jfreechart;
    }

}
