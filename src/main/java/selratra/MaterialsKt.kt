package selratra
