/*
 * A checked exception type that adds no fields or constructors.
 */
package com.wellato.sdk.common;

public class MessagingServiceException extends Exception {
}
