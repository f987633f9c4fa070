/*
 * Maps fund source and frequency labels to short request codes, ignoring case; any label without a
 * match comes back unchanged rather than failing, and a null label throws on toUpperCase.
 */
package common.features.regularsavingsplan.utrsp;

public class UTRSPUtil {

    public static String convertToFundSrcCode(String value) {
        // Hyphenated and unhyphenated IA spellings give the same code, e.g. "cpfoa-ia" and
        // "CPFOAIA" both return "128".
        switch (value.toUpperCase()) {
            case "CASH":
                value = "2";
                break;
            case "CPFOA":
                value = "4";
                break;
            case "CPFSA":
                value = "8";
                break;
            case "SRS":
                value = "16";
                break;
            case "CPFOA-IA":
                value = "128";
                break;
            case "CPFSA-IA":
                value = "512";
                break;
            case "SRS-IA":
                value = "2048";
                break;
            case "CPFOAIA":
                value = "128";
                break;
            case "CPFSAIA":
                value = "512";
                break;
            case "SRSIA":
                value = "2048";
        }
        return value;
    }

    public static String convertToFrequencyCode(String value)
    {
        // Only monthly and quarterly are mapped, so "weekly" is returned as "weekly".
        switch (value.toUpperCase())
        {
            case "MONTHLY":
                value = "M";
                break;
            case "QUARTERLY":
                value = "Q";
                break;
        }
        return value;
    }
}
