package selratra

/**
 * 특정 예약 작업을 유한한 횟수만큼 반복하고 이를 제어하는 객체
 *
 * [Task] 를 상속합니다.
 */
@Suppress("UNCHECKED_CAST")
open class CountTask(
    var maxCount: Int,
    action: CountTask.() -> Unit
) : Task(action as Task.() -> Unit) {

    var count = 0

    override fun run() {
        count++
        super.run()
        // Cancelled right after the maxCount-th run.
        if (count >= maxCount) cancel()
    }
}
