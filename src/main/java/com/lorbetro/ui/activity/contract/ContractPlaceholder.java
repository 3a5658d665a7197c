/*
 * An empty class with no members or behaviour.
 */
package com.lorbetro.ui.activity.contract;

public class ContractPlaceholder {

}
