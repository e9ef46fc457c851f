/*
 * Declares only message constants, so the exceptions of the package share one fixed text per case.
 */
package fensarix.dif;

/**
 * Texts of the exceptions the library throws.
 */
final class ErrorMessages
{
	static final String inactiveIngredientsNotEnabled = "Inactive ingredients are not enabled in this database.";
	static final String inactiveIngredientsReview = "The inactive ingredients of this drug have not been reviewed.";
	static final String nonLoadedObject = "The object has not been loaded.";
	static final String invalidStatusCode = "Not available for this status code.";
}
