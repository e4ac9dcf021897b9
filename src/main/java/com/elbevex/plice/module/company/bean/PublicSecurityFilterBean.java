/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.elbevex.plice.module.company.bean;

public class PublicSecurityFilterBean {
}
