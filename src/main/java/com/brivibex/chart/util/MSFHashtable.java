/*
 * A Hashtable that remembers the order in which keys first arrived, so keys() enumerates them in
 * insertion order rather than hash order. keysOrder mirrors the table's key set through the
 * overridden put, remove and clear. A key put again keeps its original position.
 */
package com.brivibex.chart.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MSFHashtable extends Hashtable {

	private static final long serialVersionUID = 1L;
	protected Vector keysOrder;

	public MSFHashtable() {
		this.keysOrder = new Vector();
	}

	public MSFHashtable(int initialCapacity) {
		super(initialCapacity);
		this.keysOrder = new Vector(initialCapacity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Hashtable#clear()
	 */
	@Override
	public void clear() {
		super.clear();
		this.keysOrder.clear();
	}

	/**
	 * Records the key only when it is new. contains is a linear scan, so each put costs time
	 * proportional to the number of keys.
	 */
	@Override
	public Object put(Object key, Object value) {
		// Overriding the put(Object key, Object value) method of the
		// java.util.Hashtable
		if (!this.keysOrder.contains(key)) {
			this.keysOrder.addElement(key);
		}
		return super.put(key, value);
	}

	/**
	 * Only keys() is ordered. keySet(), entrySet() and elements() still come from Hashtable in
	 * hash order.
	 */
	@Override
	public Enumeration keys() {
		// Overriding the keys() method of the java.util.Hashtable
		return this.keysOrder.elements();
	}

	@Override
	public Object remove(Object key) {
		// Overriding the remove(Object key) method of the java.util.Hashtable
		if (this.keysOrder.indexOf(key) != -1) {
			this.keysOrder.removeElement(key);
		}
		return super.remove(key);
	}

	private void readObject(ObjectInputStream aInputStream)
			throws ClassNotFoundException, IOException {
		aInputStream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream aOutputStream)
			throws IOException {
		aOutputStream.defaultWriteObject();
	}

	private void readObjectNoData() throws ObjectStreamException {
	}

}
