// Stand-in for the Branch deep-linking SDK's error type (not served here): a code and a message.
package io.branch.referral

class BranchError(val message: String, val errorCode: Int)
