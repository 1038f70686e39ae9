/*
 * Reports the end of a messaging operation, either as a success flag or as a
 * MessagingServiceException.
 */
package com.wellato.sdk.callback;

import com.wellato.sdk.common.MessagingServiceException;

public interface MessagingCallback {
	public void onSuccess(boolean success);
	public void onFailure(MessagingServiceException exception);
}
