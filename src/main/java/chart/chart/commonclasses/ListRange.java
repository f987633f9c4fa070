package chart.chart.commonclasses;

/**
 * Class containing a range within a list
 *
 **/

public class ListRange {
    /** List of all static final variable declared */

    public static final int NOT_FOUND = -1;

    /** List of all instance fields declared */

    public int location = NOT_FOUND;

    public int length = 0;

    /**
     * Get the end position
     * @return Returns end position, or 0 if the range is not set or empty.
     **/

    public int getEndPosition ()
    {
        int endpos = 0;

        if ((this.location != NOT_FOUND) && (this.length > 0)) {
            // The end is exclusive: location 5 and length 3 give 8, one past the last index 7.
            endpos = this.location + this.length;
        }

        return endpos;
    }
}
