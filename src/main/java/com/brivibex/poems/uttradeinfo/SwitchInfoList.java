package com.brivibex.poems.uttradeinfo;

/**
 * What a switch out of one fund source allows, as display strings. A switch entry has the fields of
 * a redemption entry.
 */
public class SwitchInfoList extends SellInfoList {
}
