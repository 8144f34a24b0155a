package app.lambdas

import app.model.ResponseData

/**
 * Allows to create [ResponseData] instances.
 */
object ResultFactory : () -> Any {
    /**
     * Creates a new instance of [ResponseData].
     */
    override fun invoke() = ResponseData()
}
