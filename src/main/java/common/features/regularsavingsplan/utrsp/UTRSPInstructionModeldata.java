package common.features.regularsavingsplan.utrsp;

/**
 * One fund row of the RSP instruction table: the fund name as its row value and the amount,
 * frequency, fund source and prepayment as its column values. The rows have the shape of the
 * preview table's.
 */
public class UTRSPInstructionModeldata extends UTRSPPreviewModeldata {
}
