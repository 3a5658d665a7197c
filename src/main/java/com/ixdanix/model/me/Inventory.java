package com.ixdanix.model.me;

/** A shopping list: the current version's Inventory under the name this code gives it. */
public class Inventory extends com.lorbetro.model.beans.inventory.Inventory {
}
