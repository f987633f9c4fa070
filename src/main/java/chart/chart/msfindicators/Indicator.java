package chart.chart.msfindicators;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping of one indicator drawn in its own chart below the main chart (an entry of "Indicators"). Missing lists stay empty.
 */
public class Indicator {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("InputList")
    @Expose
    private List<InputList> inputList = new ArrayList<InputList>();
    @SerializedName("OutputList")
    @Expose
    private List<OutputList> outputList = new ArrayList<OutputList>();

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category
     *            The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The inputList
     */
    public List<InputList> getInputList() {
        return inputList;
    }

    /**
     * @param inputList
     *            The inputList
     */
    public void setInputList(List<InputList> inputList) {
        this.inputList = inputList;
    }

    /**
     * @return The outputList
     */
    public List<OutputList> getOutputList() {
        return outputList;
    }

    /**
     * @param outputList
     *            The outputList
     */
    public void setOutputList(List<OutputList> outputList) {
        this.outputList = outputList;
    }
}
