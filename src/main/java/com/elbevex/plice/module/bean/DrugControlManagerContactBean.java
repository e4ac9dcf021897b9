/*
 * Declares an empty class with no fields or methods.
 */
package com.elbevex.plice.module.bean;

public class DrugControlManagerContactBean {
}
