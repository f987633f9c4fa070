package com.brivibex.chart.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The definition of one indicator, as read from the indicator list (JSON or XML): its name,
 * category and description, its inputs and its outputs. Each setter of an input or output part
 * appends to the matching list, so index i of getOutputKey, getOutputLineType and
 * getOutputPlotType describe the same output, and likewise for the inputs.
 */
public class IndicatorData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String category;
    private String description;

    private ArrayList<String> outputKey = new ArrayList<String>();
    private ArrayList<String> outputLineType = new ArrayList<String>();
    private ArrayList<String> outputPlotType = new ArrayList<String>();

    private ArrayList<String> inputName = new ArrayList<String>();
    private ArrayList<String> inputDescription = new ArrayList<String>();
    private ArrayList<String> inputType = new ArrayList<String>();
    private ArrayList<String> inputDefault = new ArrayList<String>();

    /**
     * Values drawn for this indicator, keyed by indicator name; one array per output.
     */
    private Hashtable<String, List<double[]>> indicatorValues = new Hashtable<String, List<double[]>>();

    public IndicatorData() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getOutputKey() {
        return outputKey;
    }

    /**
     * Appends an output key.
     */
    public void setOutputKey(String outputKey) {
        this.outputKey.add(outputKey);
    }

    public ArrayList<String> getOutputLineType() {
        return outputLineType;
    }

    public void setOutputLineType(String outputLineType) {
        this.outputLineType.add(outputLineType);
    }

    public ArrayList<String> getOutputPlotType() {
        return outputPlotType;
    }

    public void setOutputPlotType(String outputPlotType) {
        this.outputPlotType.add(outputPlotType);
    }

    public void setInputName(String inputName) {
        this.inputName.add(inputName);
    }

    public void setInputDescription(String inputDescription) {
        this.inputDescription.add(inputDescription);
    }

    public void setInputType(String inputType) {
        this.inputType.add(inputType);
    }

    public ArrayList<String> getInputDefault() {
        return inputDefault;
    }

    public void setInputDefault(String inputDefault) {
        this.inputDefault.add(inputDefault);
    }

    public Hashtable<String, List<double[]>> getIndicatorValues() {
        return indicatorValues;
    }

    @SuppressWarnings("unchecked")
    public void setIndicatorValues(Hashtable indicatorValues) {
        this.indicatorValues = indicatorValues;
    }
}
