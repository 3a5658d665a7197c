/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.lorbetro.ui.activity.contract;

public interface ContractMarkerSixteen{
}
