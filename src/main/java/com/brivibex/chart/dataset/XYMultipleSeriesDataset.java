package com.brivibex.chart.dataset;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * XY multiple series dataset.
 * 
 */
public class XYMultipleSeriesDataset implements Serializable {
  /** The serial version id. */
  private static final long serialVersionUID = 1L;
  /** The series */
  private List<XYSeries> mSeries = new ArrayList<XYSeries>();

  /**
   * Builds a new instance.
   */
  public XYMultipleSeriesDataset() {
  }

  /**
   * Adds a new series.
   * 
   * @param series the series
   */
  public void addSeries(XYSeries series) {
    this.mSeries.add(series);
  }

  /**
   * Removes all the existing series.
   */
  public void removeAllSeries() {
    mSeries.clear();
  }

  /**
   * Returns the series.
   * 
   * @return the series
   */
  public List<XYSeries> getSeries() {
    // Returns the live list, so changes through it alter this dataset.
    return mSeries;
  }

  /**
   * Returns a specific series.
   * 
   * @param index the series index
   * @return the series at the specified index
   */
  public XYSeries getSeriesAt(int index) {
    // The index must lie in [0, getSeriesCount()). Otherwise List.get throws
    // IndexOutOfBoundsException.
    return mSeries.get(index);
  }

  /**
   * Returns the series count.
   * 
   * @return the series count
   */
  public int getSeriesCount() {
    return mSeries.size();
  }

  /**
   * Default serialization writes the series list with its elements, since XYSeries is Serializable
   * too.
   */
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
