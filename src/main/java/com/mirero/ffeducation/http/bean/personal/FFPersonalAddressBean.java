/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.mirero.ffeducation.http.bean.personal;

public class FFPersonalAddressBean {
}
