package com.brivibex.chart.dataset;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A XY series used in {@link XYMultipleSeriesDataset}.
 */
public class XYSeries implements Serializable {
  /** The serial version id. */
  private static final long serialVersionUID = 1L;
  /** The x values. */
  private List<Double> mX = new ArrayList<Double>();
  /** The y values. */
  private List<Double> mY = new ArrayList<Double>();
  /** The series title. */
  private String     mTitle;

  /**
   * Builds a new XY series.
   * 
   * @param title the title of the series
   */
  public XYSeries(String title) {
    mTitle = title;
  }

  /**
   * Returns the series title.
   * 
   * @return the series title
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * x and y are appended together so that index i pairs them. Points are kept in insertion order,
   * not sorted.
   */
  public void add(double x, double y) {
    mX.add(x);
    mY.add(y);
  }

  /**
   * Removes from both lists to keep them aligned. An out-of-range index throws.
   */
  public void remove(int index) {
    mX.remove(index);
    mY.remove(index);
  }
  
  
  public double getX(int index) {
    return mX.get(index);
  }

  public double getY(int index) {
    return mY.get(index);
  }

  /**
   * Returns the live lists. Adding to one without the other breaks the index pairing.
   */
  public List<Double> getX() {
    return mX;
  }
  public List<Double> getY() {
    return mY;
  }

  /**
   * Counts x values, which equals the y count while pairs stay aligned.
   */
  public int getItemCount() {
    return mX.size();
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
  }

  /**
   * Called by serialization when the stream has no data for this class.
   * 
   * @throws ObjectStreamException
   */
  private void readObjectNoData() throws ObjectStreamException {
  }
}
