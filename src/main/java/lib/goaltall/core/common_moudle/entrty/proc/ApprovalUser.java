package lib.goaltall.core.common_moudle.entrty.proc;

/**
 * 审批人
 */
public class ApprovalUser {
}
