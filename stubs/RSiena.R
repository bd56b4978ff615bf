# Stand-in for the RSiena R package, which no registry here serves. It holds only the functions
# that caldenia calls, with their argument and answer shapes. It is not RSiena's stochastic
# actor-oriented model: every tie of a wave is a logistic regression on the statistics of the
# previous wave for the included effects, fixed effects held at their values; rates are the mean
# number of tie changes per actor. Tested effects get score tests; simulations draw the next
# wave's ties from the fitted model.

effectStatistics <- list(
	density = function(x) matrix(1, nrow(x), ncol(x)),
	recip = function(x) t(x),
	transTrip = function(x) x %*% x,
	inPop = function(x) matrix(colSums(x), nrow(x), ncol(x), byrow = TRUE))

effectNames <- c("outdegree (density)", "reciprocity", "transitive triplets", "indegree - popularity")

sienaDependent <- function(netarray) {
	netarray
}

sienaDataCreate <- function(...) {
	depvars <- list(...)
	names(depvars) <- sapply(as.list(substitute(list(...)))[-1], deparse)
	list(depvars = depvars, observations = dim(depvars[[1]])[3])
}

getEffects <- function(x) {
	periods <- x$observations - 1
	name <- names(x$depvars)[1]
	data.frame(name = name,
		shortName = c(rep("Rate", periods), names(effectStatistics)),
		effectName = c(paste0("rate ", name, " (period ", seq_len(periods), ")"), effectNames),
		type = c(rep("rate", periods), rep("eval", length(effectStatistics))),
		include = c(rep(TRUE, periods + 2), rep(FALSE, length(effectStatistics) - 2)),
		initialValue = 0, fix = FALSE, test = FALSE, stringsAsFactors = FALSE)
}

sienaAlgorithmCreate <- function(projname = "Siena", simOnly = FALSE, n3 = 1000, ...) {
	list(simOnly = simOnly, n3 = n3)
}

siena07 <- function(x, data, effects, prevAns = NULL, returnDeps = FALSE, returnChains = FALSE, ...) {
	net <- data$depvars[[1]]
	n <- dim(net)[1]
	periods <- dim(net)[3] - 1
	off <- !diag(n)
	eff <- effects[effects$include & effects$type == "eval", ]
	free <- !eff$fix
	# one row per dyad and period: the statistics of the earlier wave
	stats <- function(m) sapply(eff$shortName, function(s) effectStatistics[[s]](net[, , m])[off])
	X <- matrix(unlist(lapply(seq_len(periods), function(m) t(stats(m)))), ncol = nrow(eff), byrow = TRUE)
	y <- unlist(lapply(seq_len(periods), function(m) net[, , m + 1][off]))
	theta <- eff$initialValue
	if (x$simOnly) {
		theta <- prevAns$theta
	} else if (any(free)) {
		fit <- glm.fit(X[, free, drop = FALSE], y, family = binomial(),
			offset = drop(X[, !free, drop = FALSE] %*% theta[!free]))
		theta[free] <- fit$coefficients
	}
	p <- plogis(drop(X %*% theta))
	info <- crossprod(X * (p * (1 - p)), X)
	score <- colSums(X * (y - p))
	v <- info
	if (any(free)) {
		v <- info - info[, free, drop = FALSE] %*% solve(info[free, free, drop = FALSE], info[free, , drop = FALSE])
	}
	tested <- eff$test
	changes <- sapply(seq_len(periods), function(m) sum(net[, , m] != net[, , m + 1]))
	ans <- list(theta = theta, covtheta = solve(info), tstat = score / sqrt(diag(info)),
		rate = changes / n, vrate = sqrt(changes) / n, cconditional = TRUE,
		condname = names(data$depvars)[1], testresult = score[tested]^2 / diag(v)[tested],
		testresOverall = if (any(tested)) drop(score[tested] %*% solve(v[tested, tested], score[tested])) else NA)
	# a simulated next wave of period m, with its changes in random order as the chain
	simulate <- function(m) {
		x <- net[, , m]
		x[off] <- rbinom(sum(off), 1, plogis(drop(stats(m) %*% theta)))
		ch <- which(x != net[, , m], arr.ind = TRUE)
		list(edges = cbind(which(x == 1, arr.ind = TRUE), 1), chain = ch[sample.int(nrow(ch)), , drop = FALSE])
	}
	if (returnDeps || returnChains) {
		runs <- lapply(seq_len(x$n3), function(r) lapply(seq_len(periods), simulate))
		if (returnDeps) {
			ans$sims <- lapply(runs, function(r) list(list(lapply(r, function(s) s$edges))))
		}
		if (returnChains) {
			ans$chain <- lapply(runs, function(r) list(lapply(r, function(s) s$chain)))
		}
	}
	ans
}
