package com.renvivo.pmp.test;

/**
 * Settings of the demo programs: the topics Demo subscribes to, the first topicNumber of them.
 * Each \\\\ in the source is two backslashes in the message, one once the server reads the JSON.
 */
public class Common {

	public static String[] Topic_Subscrib_Names = new String[] {
			"\\\\RealTime\\\\AMEX\\\\STA1",
			"\\\\RealTime\\\\AMEX\\\\STA2",
			"\\\\RealTime\\\\AMEX\\\\STA3",
			"\\\\RealTime\\\\AMEX\\\\STA4",
			"\\\\RealTime\\\\AMEX\\\\STA5" };

}
